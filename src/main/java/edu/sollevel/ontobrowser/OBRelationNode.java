/*
 * A relation node whose category, 1 to 11, chooses its label and look. resetCategory derives
 * shape, colours, edge colour and arrow types from the category and the multy, inheritable and
 * variable flags, then pushes the edge colour and arrow types onto every edge attached to the
 * relation. The setters change only fields, so resetCategory must run after category, multy,
 * inheritable or the variable flag change; loadOntology calls it once the relation's edges exist.
 */
package edu.sollevel.ontobrowser;

import java.awt.Color;

public class OBRelationNode extends OBNode {
    // 1 to 11, in the order of the relation dialog's combo box
    int category = 3;
    boolean inheritable = false;
    boolean multy = false;
    /**
     * Not set by any constructor, so both are 0 until assigned.
     */
    public int minCardinality;
    public int maxCardinality;
    // look of the related edges, set by resetCategory
    Color edgeColor;
    /**
     * Arrow types that resetRelatedEdges copies onto attached edges: startType to edges coming in,
     * endType to edges going out.
     */
    int startType;
    int endType;

    public OBRelationNode() {
        // With the default category 3 this gives a property look; a new node has no edges to
        // restyle yet.
        resetCategory();
    }

    public OBRelationNode(String id) {
        super(id);
        resetCategory();
    }

    public int getRelationCategory() { return category; }

    public void setRelationCategory(int c) { category = c; }

    public boolean isInheritable() { return inheritable; }

    public void setInheritable(boolean i) { inheritable = i; }

    public boolean isMulty() { return multy; }

    public void setMulty(boolean m) { multy = m; }

    // category of a relation dialog's combo box item
    public static int getRelationType(String item) {
        // Matching is by prefix and the last match wins: "Property Value" also starts with
        // "Property" but ends as 4, "Disjoint Union" ends as 8, and an item matching none gives 0.
        String[] starts = { "Subclass", "Instance", "Property", "Property Value", "Intersection", "Union",
                "Disjoint", "Disjoint Union", "Disjoint With", "Same As", "One Of" };
        int cat = 0;
        for (int i = 0; i < starts.length; i++)
            if (item.startsWith(starts[i]))
                cat = i + 1;
        return cat;
    }

    // sets label and look by category
    public void resetCategory() {
        String[] labels = { OBConfig.SUBCLASS_LABEL, OBConfig.INSTANCE_LABEL, null, null,
                OBConfig.INTERSECTION_LABEL, OBConfig.UNION_LABEL, OBConfig.DISJOINT_LABEL,
                OBConfig.DISJOINT_UNION_LABEL, OBConfig.DISJOINT_WITH_LABEL, OBConfig.SAME_AS_LABEL,
                OBConfig.ONE_OF_LABEL };
        // Category must be 1 to 11, or indexing labels throws ArrayIndexOutOfBoundsException.
        // Categories 3 and 4 keep their current label; every other category replaces it, so a
        // label attribute loaded for a subclass relation is overwritten.
        if (labels[category - 1] != null)
            setLabel(labels[category - 1]);
        // The variable flag changes colours only for categories 3 and 4.
        boolean var = isVariable();
        if (category == 1 || category == 2) { // subclass or instance of a class
            boolean inst = category == 2;
            shape = inst ? OBConfig.ISA_INSTANCE_SHAPE : OBConfig.ISA_SUBCLASS_SHAPE;
            backColor = inst ? OBConfig.ISA_INSTANCE_BACK_COLOR : OBConfig.ISA_SUBCLASS_BACK_COLOR;
            borderColor = inst ? OBConfig.ISA_INSTANCE_BORDER_COLOR : OBConfig.ISA_SUBCLASS_BORDER_COLOR;
            textColor = inst ? OBConfig.ISA_INSTANCE_TEXT_COLOR : OBConfig.ISA_SUBCLASS_TEXT_COLOR;
            edgeColor = inst ? OBConfig.ISA_INSTANCE_EDGE_COLOR : OBConfig.ISA_SUBCLASS_EDGE_COLOR;
            startType = OBConfig.ISA_START_TYPE;
            endType = OBConfig.ISA_END_TYPE;
        } else if (category == 3) { // property: a signature
            if (multy)
                shape = inheritable ? OBConfig.MULTYATTRIB_INHERIT_SIGN_SHAPE : OBConfig.MULTYATTRIB_SIGN_SHAPE;
            else
                shape = inheritable ? OBConfig.ATTRIB_INHERIT_SIGN_SHAPE : OBConfig.ATTRIB_SIGN_SHAPE;
            backColor = var ? OBConfig.VARIABLE_SIGNATURE_BACK_COLOR : OBConfig.SIGNATURE_BACK_COLOR;
            borderColor = var ? OBConfig.VARIABLE_SIGNATURE_BORDER_COLOR : OBConfig.SIGNATURE_BORDER_COLOR;
            textColor = var ? OBConfig.VARIABLE_SIGNATURE_TEXT_COLOR : OBConfig.SIGNATURE_TEXT_COLOR;
            edgeColor = var ? OBConfig.VAR_SIGN_EDGE_COLOR : OBConfig.SIGN_EDGE_COLOR;
            setEdgeTypes(OBConfig.SIGN_START_TYPE, OBConfig.SIGN_END_TYPE, OBConfig.INHSIGN_START_TYPE,
                    OBConfig.INHSIGN_END_TYPE, OBConfig.MULTYSIGN_START_TYPE, OBConfig.MULTYSIGN_END_TYPE);
        } else if (category == 4) { // property value
            if (multy)
                shape = inheritable ? OBConfig.MULTYATTRIB_INHERIT_SHAPE : OBConfig.MULTYATTRIB_SHAPE;
            else
                shape = inheritable ? OBConfig.ATTRIB_INHERIT_SHAPE : OBConfig.ATTRIB_SHAPE;
            backColor = var ? OBConfig.VARIABLE_ATTR_BACK_COLOR : OBConfig.ATTRIB_BACK_COLOR;
            borderColor = var ? OBConfig.VARIABLE_ATTR_BORDER_COLOR : OBConfig.ATTRIB_BORDER_COLOR;
            textColor = var ? OBConfig.VARIABLE_ATTR_TEXT_COLOR : OBConfig.ATTRIB_TEXT_COLOR;
            edgeColor = var ? OBConfig.VAR_ATTRIB_EDGE_COLOR : OBConfig.ATTRIB_EDGE_COLOR;
            setEdgeTypes(OBConfig.ATTR_START_TYPE, OBConfig.ATTR_END_TYPE, OBConfig.INHATTR_START_TYPE,
                    OBConfig.INHATTR_END_TYPE, OBConfig.MULTYATTR_START_TYPE, OBConfig.MULTYATTR_END_TYPE);
        } else { // constraint
            shape = OBConfig.CONSTRAINT_OPERATOR_SHAPE;
            backColor = OBConfig.CONSTRAINT_BACK_COLOR;
            borderColor = OBConfig.CONSTRAINT_BORDER_COLOR;
            textColor = OBConfig.CONSTRAINT_TEXT_COLOR;
            edgeColor = OBConfig.CONSTRAINT_EDGE_COLOR;
            startType = OBConfig.CONSTRAINT_OPERATOR_START_TYPE;
            endType = OBConfig.CONSTRAINT_OPERATOR_END_TYPE;
        }
        resetRelatedEdges();
    }

    // plain, inheritable or multy ends
    void setEdgeTypes(int start, int end, int inhStart, int inhEnd, int multyStart, int multyEnd) {
        // multy outranks inheritable: a relation that is both gets the multy arrow types.
        startType = multy ? multyStart : inheritable ? inhStart : start;
        endType = multy ? multyEnd : inheritable ? inhEnd : end;
    }

    // sets colour and end types of this relation's edges
    public void resetRelatedEdges() {
        for (int i = 0; i < edges.size(); i++) {
            // The cast assumes every attached edge is an OBEdge.
            OBEdge edge = (OBEdge)edges.elementAt(i);
            edge.setColor(edgeColor);
            // An edge into the relation gets startType, drawn at its from object, and an edge out
            // of it gets endType, drawn at its to object, so arrows never point at the relation
            // node itself.
            edge.startType = isEdgeFromThis(edge) ? 0 : startType;
            edge.endType = isEdgeFromThis(edge) ? endType : 0;
        }
    }
}
