/*
 * Builds context-menu items that call a named JavaScript function on behalf of a graph node.
 * Parameters and the item description may contain NODE_ID and NODE_LABEL placeholders, which are
 * replaced with the node's values. Selecting an item passes the prepared call string to the shared
 * esdOntoBrowser.
 */
package edu.sollevel.ontobrowser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

public class JSAction {
    String ID;
    String description;
    Vector pars;
    /**
     * Shared by every TemplateAction; it must be set before any created menu item is triggered.
     */
    public static ESDOntoBrowser esdOntoBrowser;

    public static String processMacros(String name, OBNode node) {
        String out;
        out = name.replace("NODE_ID", node.getID());
        out = out.replace("NODE_LABEL", node.getLabel());
        return out;
    }

    // Like processMacros, but escapes node values for use inside a quoted JS string
    private static String processJSMacros(String name, OBNode node) {
        String out;
        out = name.replace("NODE_ID", escapeJS(node.getID()));
        out = out.replace("NODE_LABEL", escapeJS(node.getLabel()));
        return out;
    }

    private static String escapeJS(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslash put in front of each
        // quote is not doubled again.
        return s.replace("\\", "\\\\").replace("'", "\\'");
    }

    public JSAction(String _ID, String descr) {
        ID = _ID;
        description = descr;
        pars = new Vector();
    }

    public void addParameter(String p) {
        pars.addElement(p);
    }

    /**
     * Builds ID('p1', 'p2', ...) with each parameter macro-expanded and escaped. For example, ID
     * show, parameters NODE_ID and x, and node ID a'b give show('a\'b', 'x'); with no parameters
     * the result is show('').
     */
    public String createJSFunction(OBNode node) {
        String func = ID + "('";
        if (!pars.isEmpty()) {
            int i = 0;
            for (i = 0; i < pars.size() - 1; i++) {
                String par = processJSMacros((String) pars.elementAt(i), node);
                func = func + par + "', '";
            }
            String par = processJSMacros((String) pars.elementAt(i), node);
            func = func + par;
        }
        func = func + "')";
        return func;
    }

    public JMenuItem createMenuItem(OBNode node) {
        // The menu text uses unescaped macro values, while the stored call string uses escaped
        // ones.
        TemplateAction ta = new TemplateAction(this, processMacros(description, node), createJSFunction(node));
        JMenuItem mi = new JMenuItem();
        mi.setAction(ta);
        return mi;
    }

    public static class TemplateAction extends AbstractAction {
        String function;

        public TemplateAction(JSAction owner, String name, String func) {
            super(name, null);
            jsAction = owner;
            function = func;
        }

        public void actionPerformed(ActionEvent e) {
            esdOntoBrowser.call(function);
        }

        private final JSAction jsAction;
    }
}
