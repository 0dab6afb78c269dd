/*
 * Empty class with no fields, constructors or methods.
 */
package app.social;

public class Placeholder {
}
