/*
 * Holds display settings as public static fields: the labels that mark instance and subclass is-a
 * links, and shapes, styles and colors for each node kind. It also holds edge colors, constraint
 * operator labels, and numeric start and end types for each kind of link. None of the fields is
 * final, so any code may reassign one at runtime, and later reads see the new value.
 */
package edu.sollevel.ontobrowser;

import java.awt.Color;

public class OBConfig {

    /**
     * The two is-a labels differ only in the trailing colon: one colon for instance links, two for
     * subclass links.
     */
    public static String INSTANCE_LABEL = "is-a:";
    public static String SUBCLASS_LABEL = "is-a::";

    /**
     * Shape codes per node kind. Plain, multi-valued, inherited and signature attribute kinds each
     * have their own field, even where they hold the same value.
     */
    public static int OBJECT_SHAPE = 1;
    public static int ISA_INSTANCE_SHAPE = 1;
    public static int ISA_SUBCLASS_SHAPE = 1;
    public static int ATTRIB_SHAPE = 3;
    public static int MULTYATTRIB_SHAPE = 3;
    public static int ATTRIB_INHERIT_SHAPE = 3;
    public static int MULTYATTRIB_INHERIT_SHAPE = 3;
    public static int ATTRIB_SIGN_SHAPE = 3;
    public static int MULTYATTRIB_SIGN_SHAPE = 3;
    public static int ATTRIB_INHERIT_SIGN_SHAPE = 3;
    public static int MULTYATTRIB_INHERIT_SIGN_SHAPE = 3;

    /**
     * Style codes per node kind, one field for each entry of the shape group above.
     */
    public static int OBJECT_STYLE = 1;
    public static int ISA_INSTANCE_STYLE = 1;
    public static int ISA_SUBCLASS_STYLE = 1;
    public static int ATTRIB_STYLE = 1;
    public static int MULTYATTRIB_STYLE = 1;
    public static int ATTRIB_INHERIT_STYLE = 1;
    public static int MULTYATTRIB_INHERIT_STYLE = 1;
    public static int ATTRIB_SIGN_STYLE = 1;
    public static int MULTYATTRIB_SIGN_STYLE = 1;
    public static int ATTRIB_INHERIT_SIGN_STYLE = 1;
    public static int MULTYATTRIB_INHERIT_SIGN_STYLE = 1;

    /**
     * Fill colors; signatures and variable signatures are the only kinds not filled white.
     */
    public static Color OBJECT_BACK_COLOR = Color.white;
    public static Color ISA_INSTANCE_BACK_COLOR = Color.white;
    public static Color ISA_SUBCLASS_BACK_COLOR = Color.white;
    public static Color ATTRIB_BACK_COLOR = Color.white;
    public static Color SIGNATURE_BACK_COLOR = Color.blue;
    public static Color VARIABLE_OBJ_BACK_COLOR = Color.white;
    public static Color VARIABLE_ATTR_BACK_COLOR = Color.white;
    public static Color VARIABLE_SIGNATURE_BACK_COLOR = Color.green;

    /**
     * Outline colors; variable objects and variable attributes are outlined in green.
     */
    public static Color OBJECT_BORDER_COLOR = Color.black;
    public static Color ISA_INSTANCE_BORDER_COLOR = Color.white;
    public static Color ISA_SUBCLASS_BORDER_COLOR = Color.white;
    public static Color ATTRIB_BORDER_COLOR = Color.black;
    public static Color SIGNATURE_BORDER_COLOR = Color.white;
    public static Color VARIABLE_OBJ_BORDER_COLOR = Color.green;
    public static Color VARIABLE_ATTR_BORDER_COLOR = Color.green;
    public static Color VARIABLE_SIGNATURE_BORDER_COLOR = Color.white;

    /**
     * Label text colors, black for every kind.
     */
    public static Color OBJECT_TEXT_COLOR = Color.black;
    public static Color ISA_INSTANCE_TEXT_COLOR = Color.black;
    public static Color ISA_SUBCLASS_TEXT_COLOR = Color.black;
    public static Color ATTRIB_TEXT_COLOR = Color.black;
    public static Color SIGNATURE_TEXT_COLOR = Color.black;
    public static Color VARIABLE_OBJ_TEXT_COLOR = Color.black;
    public static Color VARIABLE_ATTR_TEXT_COLOR = Color.black;
    public static Color VARIABLE_SIGNATURE_TEXT_COLOR = Color.black;

    /**
     * Edge colors, with green marking the variable attribute and variable signature edges.
     */
    public static Color ISA_INSTANCE_EDGE_COLOR = Color.blue;
    public static Color ISA_SUBCLASS_EDGE_COLOR = Color.blue;
    public static Color ATTRIB_EDGE_COLOR = Color.blue;
    public static Color VAR_ATTRIB_EDGE_COLOR = Color.green;
    public static Color CONSTRAINT_EDGE_COLOR = Color.blue;
    public static Color SIGN_EDGE_COLOR = Color.blue;
    public static Color VAR_SIGN_EDGE_COLOR = Color.green;

    /**
     * Colors and shape for constraint operator nodes, which use a blue border and blue text.
     */
    public static Color CONSTRAINT_BORDER_COLOR = Color.blue;
    public static Color CONSTRAINT_BACK_COLOR = Color.white;
    public static Color CONSTRAINT_TEXT_COLOR = Color.blue;

    public static int CONSTRAINT_OPERATOR_SHAPE = 3;

    /**
     * Display labels for the constraint operators.
     */
    public static String INTERSECTION_LABEL = "Intersect";
    public static String UNION_LABEL = "Union";
    public static String DISJOINT_LABEL = "Disjoint";
    public static String DISJOINT_UNION_LABEL = "DUnion";
    public static String DISJOINT_WITH_LABEL = "DisjointWith";
    public static String SAME_AS_LABEL = "SameAs";
    public static String ONE_OF_LABEL = "OneOf";

    /**
     * Paired start and end type codes for each link kind; the constraint operator pair is the only
     * one with a non-zero start type.
     */
    public static int ISA_START_TYPE = 0;
    public static int ISA_END_TYPE = 1;
    public static int ATTR_START_TYPE = 0;
    public static int ATTR_END_TYPE = 2;
    public static int INHATTR_START_TYPE = 0;
    public static int INHATTR_END_TYPE = 2;
    public static int MULTYATTR_START_TYPE = 0;
    public static int MULTYATTR_END_TYPE = 3;
    public static int SIGN_START_TYPE = 0;
    public static int SIGN_END_TYPE = 2;
    public static int INHSIGN_START_TYPE = 0;
    public static int INHSIGN_END_TYPE = 1;
    public static int MULTYSIGN_START_TYPE = 0;
    public static int MULTYSIGN_END_TYPE = 3;
    public static int CONSTRAINT_OPERATOR_START_TYPE = 2;
    public static int CONSTRAINT_OPERATOR_END_TYPE = 1;
    public static int CONSTRAINT_ATTRIBUTE_START_TYPE = 0;
    public static int CONSTRAINT_ATTRIBUTE_END_TYPE = 2;

    /**
     * Tile settings for inherited signature and inherited attribute links.
     */
    public static int INHSIGN_TILE = 1;
    public static int INHATTR_TILE = 1;
}
