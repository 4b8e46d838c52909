// Stand-in for Play services' dynamite module selection result: the local and remote versions and
// which one is chosen (-1 local, 1 remote, 0 none).
package google.play;

public final class ModuleState {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
