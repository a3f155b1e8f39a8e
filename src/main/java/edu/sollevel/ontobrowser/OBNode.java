/*
 * A graph node for the ontology that carries a hint text and a variable flag, with helpers that
 * tell whether this node is the from or the to end of an edge.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.Edge;
import com.touchgraph.graphlayout.Node;

public class OBNode extends Node {
    String hint = "";
    boolean variable = false;

    public OBNode() {
    }

    public OBNode(String id) {
        super(id);
    }

    public String getHint() { return hint; }

    public void setHint(String h) { hint = h; }

    public boolean isVariable() { return variable; }

    public void setAsVariable(boolean v) { variable = v; }

    public boolean isEdgeFromThis(Edge e) { return e.from == this; }

    public boolean isEdgeToThis(Edge e) { return e.to == this; }
}
