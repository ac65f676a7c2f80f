/*
 * Declares an empty public class with no fields or methods.
 */
package utils.estilos;

public class Recuadros {
}
