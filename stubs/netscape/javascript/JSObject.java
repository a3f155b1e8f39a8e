// Stand-in for the page's JavaScript window (netscape.javascript.JSObject): no page here,
// so eval prints each statement on standard output.
package netscape.javascript;

import java.applet.Applet;

public class JSObject {
    public static JSObject getWindow(Applet applet) {
        return new JSObject();
    }

    public Object eval(String s) {
        System.out.println("eval: " + s);
        return null;
    }
}
