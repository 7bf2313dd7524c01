// Stand-in for the module runtime's AbsObjectWrapper: a wrapper that holds one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Throws while nothing is wrapped. */
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
