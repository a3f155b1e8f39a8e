/*
 * Object node whose shape and colours follow its variable flag, and which can list the objects
 * linked to it as instances through category 2 relations.
 */
package edu.sollevel.ontobrowser;

import java.util.Vector;

public class OBObjectNode extends OBNode {

    public OBObjectNode() {
        // Called for its side effect: setAsVariable also applies the object shape and colours.
        setAsVariable(false);
    }

    public OBObjectNode(String id) {
        super(id);
        setAsVariable(false);
    }

    // sets the look too
    public void setAsVariable(boolean v) {
        super.setAsVariable(v);
        shape = OBConfig.OBJECT_SHAPE;
        backColor = v ? OBConfig.VARIABLE_OBJ_BACK_COLOR : OBConfig.OBJECT_BACK_COLOR;
        borderColor = v ? OBConfig.VARIABLE_OBJ_BORDER_COLOR : OBConfig.OBJECT_BORDER_COLOR;
        textColor = v ? OBConfig.VARIABLE_OBJ_TEXT_COLOR : OBConfig.OBJECT_TEXT_COLOR;
    }

    // objects joined to this one by an "Instance of a Class" relation
    public Vector findInstances() {
        Vector instances = new Vector();
        for (int i = 0; i < edges.size(); i++) {
            OBEdge edge = (OBEdge)edges.elementAt(i);
            if (!isEdgeToThis(edge) || !(edge.from instanceof OBRelationNode))
                continue;
            OBRelationNode rel = (OBRelationNode)edge.from;
            if (rel.getRelationCategory() != 2)
                continue;
            for (int j = 0; j < rel.edges.size(); j++) {
                OBEdge redge = (OBEdge)rel.edges.elementAt(j);
                if (rel.isEdgeToThis(redge))
                    instances.addElement(redge.from);
            }
        }
        return instances;
    }
}
