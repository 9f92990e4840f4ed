// Stand-in for the B4A runtime: marks an activity that the runtime drives.
package anywheresoftware.b4a;

public interface B4AActivity {
}
