/*
 * Groups unrelated callbacks and helpers in one class whose mode field picks behaviour. Mode 10
 * gives PKCS#7 padding and any other mode gives zero-byte padding, while mode 4 makes formatLogTag
 * return a bare class name. Static helpers map library file names, key activities, look up
 * BiometricAuthType by code and match a package's signer against TrustedSignatures.
 * loadModuleVersion compares a locally bundled module version with one queried from a loader.
 */
package google.play;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class ProfileInstallerHelper implements callbacks.ChangeCallback, padding.BlockPadding, result.ResultProvider, bounds.BoundsCallback, profile.InstallerCallback {
   public static ProfileInstallerHelper instance;
   public final int mode;

   public ProfileInstallerHelper(int mode) {
      this.mode = mode;
   }

   private final void initPkcs7(SecureRandom random) {
   }

   private final void initZeroPadding(SecureRandom random) {
   }

   public static String mapLibraryFileName(String name) {
      // A name already in the form libfoo.so is returned unchanged, so it is not mapped again into
      // liblibfoo.so.so; a bare foo becomes the platform name.
      return name.startsWith("lib") && name.endsWith(".so")?name:System.mapLibraryName(name);
   }

   public static activities.ActivityKey toActivityKey(Object activityObject) {
      Activity activity = (Activity)activityObject;
      ComponentName componentName = activity.getComponentName();
      // Pairing the class name with the identity hash keeps two instances of one activity class
      // apart, whatever their equals does.
      return new activities.ActivityKey(componentName.getClassName(), System.identityHashCode(activity));
   }

   public static app.bridge2.BiometricAuthType findByCode(int code) {
      app.bridge2.BiometricAuthType[] types = app.bridge2.BiometricAuthType.values();
      int count = types.length;

      // Linear scan that returns the first constant whose code matches, or null when none does.
      for(int i = 0; i < count; ++i) {
         app.bridge2.BiometricAuthType type = types[i];
         if(type.code == code) {
            return type;
         }
      }

      return null;
   }

   public static final CertificateData matchSignature(PackageInfo info, CertificateData... candidates) {
	   Signature[] signatures = info.signatures;
      if(signatures != null) {
         if(info.signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
         }

         // Only the single signer is compared. Candidates are tried in order and the first equal
         // one wins, so an empty candidate list gives null.
         ByteCertificate certificate = new ByteCertificate(info.signatures[0].toByteArray());

         for(int i = 0; i < candidates.length; ++i) {
            CertificateData candidate = candidates[i];
            if(candidate.equals(certificate)) {
               return candidate;
            }
         }
      }

      return null;
   }

   public static final boolean isTrustedPackage(PackageInfo info) {
      boolean allowAll = true;
      if(info != null) {
         String packageName = info.packageName;
         if("com.android.vending".equals(packageName) || "com.google.android.gms".equals(packageName)) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Non-system copies of these packages are only checked against the first certificate
            if(appInfo == null || (appInfo.flags & 129) == 0) {
               allowAll = false;
            }
         }
      }

      if(info != null && info.signatures != null) {
         CertificateData match;
         if(allowAll) {
            match = matchSignature(info, TrustedSignatures.certificates);
         } else {
            match = matchSignature(info, new CertificateData[]{TrustedSignatures.certificates[0]});
         }

         if(match != null) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onRangeChanged(int start, int end, int value, boolean notify) {
   }

   @Override
   public final result.Result resolve(String name) {
      return noop.NoOpResult.INSTANCE;
   }

   @Override
   public final void onBoundsChanged(int left, int top, int right, int bottom) {
   }

   @Override
   public final void onResultReceived(int code, Serializable data) {
      String message;
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 9:
      default:
         message = "";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
      // Throwable for those codes; code 9 and unknown codes log an empty message.
      if(code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   public String formatLogTag(String className) {
      int dotIndex;
      // Both branches strip everything up to the last dot, so a.b.Foo becomes Foo. Mode 4 returns
      // that name, and other modes pass it with "Loading " to StringHelper.concat.
      switch(this.mode) {
      case 4:
         dotIndex = className.lastIndexOf(".");
         if(dotIndex >= 0) {
            className = className.substring(dotIndex + 1);
         }

         return className;
      default:
         dotIndex = className.lastIndexOf(".");
         if(dotIndex >= 0) {
            className = className.substring(dotIndex + 1);
         }

         return text.StringHelper.concat("Loading ", className);
      }
   }

   @Override
   public final int padCount(byte[] input) throws InvalidCipherTextException {
      switch(this.mode) {
      case 10: {
         // PKCS#7 padding, checked without early exit
         int count = input[input.length - 1] & 255;
         byte padValue = (byte)count;
         boolean failed = count > input.length | count == 0;

         for(int i = 0; i < input.length; ++i) {
            // The left term selects the last count positions, and non-short-circuit & and | keep
            // the work the same whichever byte differs.
            failed |= input.length - i <= count & input[i] != padValue;
         }

         if(failed) {
            throw new InvalidCipherTextException("pad block corrupted");
         }

         return count;
      }
      default: {
         // zero-byte padding
         int length = input.length;

         // Counts trailing zero bytes, so {5, 0, 0} gives 2 and an all-zero input gives its whole
         // length.
         while(length > 0 && input[length - 1] == 0) {
            --length;
         }

         return input.length - length;
      }
      }
   }

   @Override
   public final void onProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public final void init(SecureRandom random) {
      // Every mode falls through to an empty default, so init has no effect.
      switch(this.mode) {
      case 9:
      case 10:
      default:
      }
   }

	public ModuleState loadModuleVersion(Context context, common.ModuleLoader loader) {
		ModuleState state = new ModuleState();
		// Calling getClass dereferences loader, so a null loader fails with NullPointerException
		// before any reflection.
		loader.getClass();
		int localVersion;
		try {
			// The descriptor is read reflectively through the app's class loader, and its static
			// MODULE_ID must equal the expected name or the local version counts as 0.
			Class descriptor = context.getApplicationContext().getClassLoader()
					.loadClass("com.google.android.gms.dynamite.descriptors.com.google.android.gms.providerinstaller.dynamite.ModuleDescriptor");
			Field moduleIdField = descriptor.getDeclaredField("MODULE_ID");
			Field moduleVersionField = descriptor.getDeclaredField("MODULE_VERSION");
			Object moduleId = moduleIdField.get((Object) null);
			if (!common.StringUtils.equal(moduleId, "com.google.android.gms.providerinstaller.dynamite")) {
				Log.e("DynamiteModule",
						"Module descriptor id \'" + moduleId + "\' didn\'t match expected id \'"
								+ "com.google.android.gms.providerinstaller.dynamite" + "\'");
				localVersion = 0;
			} else {
				localVersion = moduleVersionField.getInt((Object) null);
			}
		} catch (ClassNotFoundException e) {
			Log.w("DynamiteModule", "Local module descriptor class for " + "com.google.android.gms.providerinstaller.dynamite" + " not found.");
			localVersion = 0;
		} catch (Exception e) {
			Log.e("DynamiteModule", "Failed to load module descriptor class: " + e.getMessage());
			localVersion = 0;
		}

		state.localVersion = localVersion;
		int remoteVersion;
		// The flag passed to queryVersion is true only when no local version was found.
		if (localVersion != 0) {
			remoteVersion = loader.queryVersion(context, false);
			state.remoteVersion = remoteVersion;
		} else {
			remoteVersion = loader.queryVersion(context, true);
			state.remoteVersion = remoteVersion;
		}

		int local = state.localVersion;
		int selection;
		// 0 when neither version is available
		if (local == 0 && remoteVersion == 0) {
			selection = 0;
		} else if (local >= remoteVersion) {
			selection = -1;
		} else {
			selection = 1;
		}

		state.selection = selection;
		return state;
	}

   @Override
   public final int addPadding(int offset, byte[] block) {
      int count;
      switch(this.mode) {
      case 10:
         // PKCS#7 padding
         count = (byte)(block.length - offset);

         while(offset < block.length) {
            block[offset] = (byte) count;
            ++offset;
         }

         return count;
      default:
         // zero-byte padding
         count = block.length - offset;

         while(offset < block.length) {
            block[offset] = 0;
            ++offset;
         }

         return count;
      }
   }
}
