/*
 * Builds the browser panel: a TGPanel that holds the relation and object dialogs and a drag-add
 * helper, then filled from an XML ontology named by the applet's "ontology" parameter.
 * loadOntology reads object elements first, then relation elements, which link to the objects
 * already loaded by id, then action elements that become JSActions offered in each node's popup
 * menu. A mouse press on a node either opens that menu or selects the node, reports it to the
 * applet through queryNode and starts the drag helper. The constructor stores this in the static
 * JSAction.esdOntoBrowser, so that field holds the last browser constructed.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.Node;
import com.touchgraph.graphlayout.TGException;
import com.touchgraph.graphlayout.TGPanel;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ESDOntoBrowser extends JPanel {
    OntoBrowserApplet applet;
    TGPanel tgPanel;
    OBRelationDialog obRelationDialog;
    OBObjectDialog obObjectDialog;
    OBDragAddNodeUI obDragAddNodeUI;
    /**
     * JSActions in the order their action elements appear in the file; showNodeMenu builds one
     * menu item per entry.
     */
    Vector jsActions = new Vector();
    JPopupMenu nodeMenu = new JPopupMenu();

    public ESDOntoBrowser(OntoBrowserApplet app) {
        applet = app;
        JSAction.esdOntoBrowser = this;
        setLayout(new BorderLayout());
        tgPanel = new TGPanel();
        // With a null layout, the dialogs added below keep whatever bounds they set themselves; no
        // layout manager resizes them.
        tgPanel.setLayout(null);
        add(tgPanel, BorderLayout.CENTER);
        obRelationDialog = new OBRelationDialog(tgPanel);
        obObjectDialog = new OBObjectDialog(tgPanel);
        tgPanel.add(obRelationDialog);
        tgPanel.add(obObjectDialog);
        obDragAddNodeUI = new OBDragAddNodeUI(this);
        tgPanel.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // The cast assumes every node in the panel is an OBNode, which holds for the nodes
                // loadOntology adds.
                OBNode node = (OBNode)tgPanel.getMouseOverN();
                if (node == null)
                    return;
                if (e.isPopupTrigger()) {
                    showNodeMenu(node, e);
                } else if (SwingUtilities.isLeftMouseButton(e)) {
                    tgPanel.setSelect(node);
                    // The last argument tells the applet the kind of node: 1 for a relation, 0 for
                    // an object.
                    applet.queryNode(node.getID(), node.getLabel(), node instanceof OBRelationNode ? 1 : 0);
                    obDragAddNodeUI.activate(e);
                }
            }

            // The popup trigger is checked on release as well as press because platforms differ in
            // which of the two events carries it.
            public void mouseReleased(MouseEvent e) {
                OBNode node = (OBNode)tgPanel.getMouseOverN();
                if (node != null && e.isPopupTrigger())
                    showNodeMenu(node, e);
            }
        });
        // Loading runs inside the constructor, so a missing parameter or an unreadable file leaves
        // an empty graph and only a message on standard error.
        loadOntology(applet.getParameter("ontology"));
    }

    public TGPanel getTGPanel() { return tgPanel; }

    public void call(String function) {
        applet.call(function);
    }

    // selects the node named name and shows only the nodes within distance edges of it
    public void setLocaleByName(String name, int distance) {
        Vector found = tgPanel.findNodesByLabel(name);
        if (found.isEmpty()) {
            System.err.println("No node named " + name);
            return;
        }
        // Labels match exactly; if several nodes share the label, the first one the panel returns
        // is used.
        Node n = (Node)found.elementAt(0);
        tgPanel.setSelect(n);
        tgPanel.setLocale(n, distance);
    }

    // a menu of the page's actions for this node
    void showNodeMenu(OBNode node, MouseEvent e) {
        // The menu is shared across nodes, so it is emptied first; otherwise items made for
        // earlier nodes would stay in it.
        nodeMenu.removeAll();
        for (int i = 0; i < jsActions.size(); i++)
            nodeMenu.add(((JSAction)jsActions.elementAt(i)).createMenuItem(node));
        nodeMenu.show(tgPanel, e.getX(), e.getY());
    }

    // reads objects, relations and actions from the ontology file
    void loadOntology(String file) {
        if (file == null) {
            System.err.println("No ontology parameter");
            return;
        }
        Document doc;
        try {
            // The file is resolved against the page's document base, so "onto.xml" is read from
            // the page's folder, while an absolute URL is used unchanged.
            URL url = new URL(applet.getDocumentBase(), file);
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString());
        } catch (Exception e) {
            System.err.println("Cannot read ontology " + file + ": " + e);
            return;
        }
        // Objects are added before relations because relations look their ends up by object id;
        // getElementsByTagName finds matching elements at any depth, in document order.
        NodeList objects = doc.getElementsByTagName("object");
        for (int i = 0; i < objects.getLength(); i++) {
            Element e = (Element)objects.item(i);
            OBObjectNode n = new OBObjectNode(e.getAttribute("id"));
            // Without a label attribute the node keeps the label its constructor gave it.
            if (e.hasAttribute("label"))
                n.setLabel(e.getAttribute("label"));
            // Boolean.valueOf is true only for "true" in any case; a missing attribute reads as ""
            // and so gives false.
            n.setAsVariable(Boolean.valueOf(e.getAttribute("variable")));
            n.setHint(e.getAttribute("hint"));
            addNode(n);
        }
        NodeList relations = doc.getElementsByTagName("relation");
        for (int i = 0; i < relations.getLength(); i++) {
            Element e = (Element)relations.item(i);
            OBRelationNode r = new OBRelationNode(e.getAttribute("id"));
            // Category defaults to 3, a property; a value that is not an integer throws
            // NumberFormatException out of loadOntology and the constructor.
            r.setRelationCategory(Integer.parseInt(attribute(e, "category", "3")));
            if (e.hasAttribute("label"))
                r.setLabel(e.getAttribute("label"));
            // The defaults are the fields' current values, which are 0 because the constructor
            // never sets them.
            r.minCardinality = Integer.parseInt(attribute(e, "min", String.valueOf(r.minCardinality)));
            r.maxCardinality = Integer.parseInt(attribute(e, "max", String.valueOf(r.maxCardinality)));
            r.setMulty(Boolean.valueOf(e.getAttribute("multy")));
            r.setInheritable(Boolean.valueOf(e.getAttribute("inheritable")));
            r.setAsVariable(Boolean.valueOf(e.getAttribute("variable")));
            r.setHint(e.getAttribute("hint"));
            // A relation the panel refused gets no edges and is not restyled.
            if (!addNode(r))
                continue;
            // The from end must be an object node; an unknown id or a relation's id gives null and
            // no edge.
            OBNode from = findObject(e.getAttribute("from"));
            if (from != null)
                tgPanel.addEdge(new OBEdge(from, r, 0));
            // The to attribute lists ids separated by whitespace: " a  b " trims and splits into
            // "a" and "b", each joined by a relation-to-object edge.
            String[] to = e.getAttribute("to").trim().split("\\s+");
            for (int j = 0; j < to.length; j++) {
                OBNode obj = findObject(to[j]);
                if (obj != null)
                    tgPanel.addEdge(new OBEdge(r, obj, 1));
            }
            // Called again now that the edges exist, because resetCategory also recolours this
            // relation's edges and sets their arrows; the call in the constructor had no edges to
            // change.
            r.resetCategory();
        }
        NodeList actions = doc.getElementsByTagName("action");
        for (int i = 0; i < actions.getLength(); i++) {
            Element e = (Element)actions.item(i);
            JSAction action = new JSAction(e.getAttribute("id"), e.getAttribute("description"));
            NodeList pars = e.getElementsByTagName("parameter");
            for (int j = 0; j < pars.getLength(); j++)
                action.addParameter(pars.item(j).getTextContent());
            jsActions.addElement(action);
        }
    }

    /**
     * The default applies only when the attribute is absent; a present but empty attribute gives
     * "".
     */
    static String attribute(Element e, String name, String def) {
        return e.hasAttribute(name) ? e.getAttribute(name) : def;
    }

    /**
     * Prints the message and returns false when the panel throws TGException, so the caller can
     * skip a node that was not added.
     */
    boolean addNode(OBNode n) {
        try {
            tgPanel.addNode(n);
            return true;
        } catch (TGException tge) {
            System.err.println("TGException: " + tge.getMessage());
            return false;
        }
    }

    /**
     * Only object nodes count: a relation with this id also gives null and a message.
     */
    OBNode findObject(String id) {
        Node n = tgPanel.findNode(id);
        if (n instanceof OBObjectNode)
            return (OBNode)n;
        System.err.println("No object with id " + id);
        return null;
    }
}
