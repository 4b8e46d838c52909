// Stand-in for the Flutter loader's asset lookup: a Flutter asset is packed under flutter_assets/.
package assetpaths;

public final class AssetPathResolver {
    public String getAssetFilePathByName(String name) {
        return "flutter_assets/" + name;
    }
}
