/*
 * Replaces object nodes in a TouchGraph panel with extended nodes. apply finds nodes labelled
 * className and passes each instance they report to MapObject, which adds a GExtObject and moves
 * the instance's relations onto it. Outgoing relations go through MapInternalRelation and incoming
 * ones through MapExternalRelation. Both look up an optional RelationMap by property name to
 * choose the arrow direction. Mapped instances, emptied relation nodes and finally the matched
 * class nodes are deleted from the panel.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.TGException;
import com.touchgraph.graphlayout.TGPanel;

import java.awt.Color;
import java.util.Vector;

public class GExtObjectMap {

    public String className;
    /**
     * RelationMap entries, matched to relation labels ignoring case; when none matches, the
     * default arrow directions apply.
     */
    Vector relationMaps;

    public GExtObjectMap(String name) {
        className = name;
        relationMaps = new Vector();
    }

    public void apply(TGPanel tgPanel) {
        Vector tops = tgPanel.findNodesByLabel(className);
        for(int i = 0; i < tops.size(); i++) {
            OBObjectNode n;
            if(!(tops.elementAt(i) instanceof OBObjectNode))
                continue;
            n = (OBObjectNode)tops.elementAt(i);
            Vector instances = n.findInstances();
            for(int j = 0; j < instances.size(); j++) {
                OBObjectNode obj = (OBObjectNode)instances.elementAt(j);
                MapObject(obj, tgPanel);
            }
        }
        // Class nodes are removed only after all their instances are mapped, and every match is
        // deleted, including those skipped above for not being an OBObjectNode.
        for(int i = 0; i < tops.size(); i++)
            tgPanel.deleteNode((OBNode)tops.elementAt(i));
    }

    public void applyReverse(TGPanel tgPanel) {
    }

    public void MapObject(OBObjectNode obj, TGPanel tgPanel) {
        GExtObject geobj = new GExtObject();
        try {
            tgPanel.addNode(geobj);
        }
        catch(TGException tge) {
            System.err.println("TGException: " + tge.getMessage());
        }
        // Walks a shallow copy of the edge list, because the relation mapping below deletes
        // relation nodes and edges attached to obj while the loop runs.
        Vector theedges = (Vector)obj.edges.clone();
        for(int i = 0; i < theedges.size(); i++) {
            OBEdge edge = (OBEdge)theedges.elementAt(i);
            // An edge leaving obj is taken to end at a relation node; any other edge is taken to
            // start at a relation node that points at obj.
            if(obj.isEdgeFromThis(edge)) {
                MapInternalRelation((OBRelationNode)edge.to, obj, geobj, tgPanel);
            }
            else {
                MapExternalRelation((OBRelationNode)edge.from, obj, geobj, tgPanel);
            }
        }
        tgPanel.deleteNode(obj);
    }

    public void MapInternalRelation(OBRelationNode rel, OBObjectNode obj, GExtObject geobj, TGPanel tgPanel) {
        RelationMap rmap = null;
        // Find RelationMap object for this property
        for(int i = 0; i < relationMaps.size(); i++) {
            rmap = (RelationMap)relationMaps.elementAt(i);
            if(rmap.propertyName.equalsIgnoreCase(rel.getLabel()))
                break;
            rmap = null;
        }
        if(rmap != null && !rmap.isInternalProperty)
                System.err.println("It should be internal property ");
        for(int j = 0; j < rel.edges.size(); j++) {
            OBEdge edge = (OBEdge)rel.edges.elementAt(j);
            if(rel.isEdgeFromThis(edge)) {
                OBEdge newEdge;
                // By default the new type-3 edge runs from geobj to each target of the relation;
                // arrowInverse reverses it.
                if(rmap != null && rmap.arrowInverse)
                    newEdge = new OBEdge((OBNode)edge.to, geobj, 3);
                else
                    newEdge = new OBEdge(geobj, (OBNode)edge.to, 3);
                tgPanel.addEdge(newEdge);
            }
        }
        // The relation node is removed once all its outgoing edges have been copied onto geobj.
        tgPanel.deleteNode(rel);
    }

    public void MapExternalRelation(OBRelationNode rel, OBObjectNode obj, GExtObject geobj, TGPanel tgPanel) {
        RelationMap rmap = null;
        // Find RelationMap object for this property
        for(int i = 0; i < relationMaps.size(); i++) {
            rmap = (RelationMap)relationMaps.elementAt(i);
            if(rmap.propertyName.equalsIgnoreCase(rel.getLabel()))
                break;
            rmap = null;
        }
        if(rmap != null && rmap.isInternalProperty)
            System.err.println("It should be external property ");
        for(int j = 0; j < rel.edges.size(); j++) {
            OBEdge edge = (OBEdge)rel.edges.elementAt(j);
            // Only the first incoming edge is copied: from its source to geobj by default, or from
            // geobj to the source when arrowInverse is set.
            if(rel.isEdgeToThis(edge)) {
                OBEdge newEdge;
                if(rmap == null || !rmap.arrowInverse)
                    newEdge = new OBEdge((OBNode)edge.from, geobj, 3);
                else
                    newEdge = new OBEdge(geobj, (OBNode)edge.from, 3);
                tgPanel.addEdge(newEdge);
                break;
            }
        }
        // With exactly two edges the relation only linked its source to obj, so the whole node
        // goes. With a source plus targets obj and T (three edges), only the rel-to-obj edge is
        // deleted and T keeps its link.
        if(rel.edges.size() == 2) {
            tgPanel.deleteNode(rel);
        }
        else {
            for(int k = 0; k < rel.edges.size(); k++) {
                OBEdge dedge = (OBEdge)rel.edges.elementAt(k);
                if(dedge.to == obj && dedge.from == rel) {
                    tgPanel.deleteEdge(dedge);
                    break;
                }
            }
        }
    }



    public void UndoMap(GExtObject obj, TGPanel tgPanel) {

    }

    /**
     * Per-property mapping options; the mapping code above reads only propertyName,
     * isInternalProperty and arrowInverse.
     */
    protected class RelationMap {
        public String propertyName;
        public boolean isInternalProperty;
        public int maxCardinality;
        public int minCardinality;
        public boolean multi;
        public boolean arrowInverse;
        public int arrowType;
        public int arrowStyle;
        public Color arrowColor;
        public int arrowHead;
        public int arrowTail;
        public RelationMap() {

        }
    };
}
