/*
 * A public class with no fields or methods.
 */
package edu.sollevel.ontobrowser;

public class GExtPropertyMap {

}
