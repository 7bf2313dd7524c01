// Stand-in for the module runtime's PackageManagerWrapper: the installed packages, their launch
// intents, labels and icons, from the app's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	/** The names of the installed packages. */
	public List GetInstalledPackages() {
		List list = new List();
		list.Initialize();
		for (PackageInfo info : pm().getInstalledPackages(0))
			list.Add(info.packageName);
		return list;
	}

	/** The package's launch intent; not initialized where the package has no launcher activity. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper intent = new IntentWrapper();
		Intent launch = pm().getLaunchIntentForPackage(packageName);
		intent.setObject(launch);
		return intent;
	}

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return String.valueOf(pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)));
	}

	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationIcon(packageName);
	}
}
