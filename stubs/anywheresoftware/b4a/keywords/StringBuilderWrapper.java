// Stand-in for the module runtime's StringBuilderWrapper: wraps a java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public String ToString() {
		return getObject().toString();
	}
}
