// Stand-in for the web page and the browser's Java plug-in: shows OntoBrowserApplet in a frame, with the
// name=value arguments as its parameters and the current folder as its document base, then passes each
// line of standard input to applet.setLocale(line), as the page's JavaScript does.
package browser;

import edu.sollevel.ontobrowser.OntoBrowserApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletPage implements AppletStub {
    Hashtable params = new Hashtable();

    public AppletPage(String[] args) {
        for (int i = 0; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
    }

    public static OntoBrowserApplet open(String[] args) {
        OntoBrowserApplet applet = new OntoBrowserApplet();
        applet.setStub(new AppletPage(args));
        JFrame frame = new JFrame("ESD OntoBrowser");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        applet.init();
        applet.start();
        frame.setSize(520, 540);
        frame.setVisible(true);
        return applet;
    }

    public static void main(String[] args) throws Exception {
        final OntoBrowserApplet applet = open(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            final String name = line;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    applet.setLocale(name);
                }
            });
        }
    }

    /**
     * Always true here; in a browser an applet is active only between start and stop.
     */
    public boolean isActive() { return true; }

    public URL getDocumentBase() {
        try {
            return new File(".").getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public URL getCodeBase() { return getDocumentBase(); }

    public String getParameter(String name) { return (String)params.get(name); }

    /**
     * Null here, whereas a browser plug-in supplies an AppletContext for calls such as
     * showDocument.
     */
    public AppletContext getAppletContext() { return null; }

    public void appletResize(int width, int height) { }
}
