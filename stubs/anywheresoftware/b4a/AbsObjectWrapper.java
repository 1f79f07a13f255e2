// Stand-in for the B4A runtime: a wrapper around an Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object object) {
		this.object = (T) object;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}

	/**
	 * B4A's wrapper prefixes the class name, as "(ArrayList) [...]"; this gives only the object.
	 */
	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
