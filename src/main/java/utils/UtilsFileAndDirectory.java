package utils;

/**
 * Archivo o carpeta que se esta grabando (ControlActividades lo guarda del ultimo grabado).
 */
public class UtilsFileAndDirectory {
}
