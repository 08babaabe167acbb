// Stand-in for data binding's DynamicUtil (android.databinding.DynamicUtil), which the served
// runtime 1.3.1 lacks: safeUnbox turns a boxed value from a binding expression into its primitive,
// null giving the type's default. Only the overloads the binding classes call.
package android.databinding;

public class DynamicUtil {

    private DynamicUtil() {
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
