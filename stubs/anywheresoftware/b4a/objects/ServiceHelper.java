// Stand-in for the module runtime's ServiceHelper: the helper a service module creates; this host
// needs nothing from it.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}
}
