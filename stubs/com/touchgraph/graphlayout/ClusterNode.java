// Stand-in for TouchGraph GraphLayout's ClusterNode: a node that stands for a group; this project only tests for it.
package com.touchgraph.graphlayout;

public class ClusterNode extends Node {
}
