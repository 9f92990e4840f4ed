// Stand-in for the B4A runtime: the base of the wrappers, each holding one Android or Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * This gives null when unset; B4A's wrapper throws instead.
	 */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
