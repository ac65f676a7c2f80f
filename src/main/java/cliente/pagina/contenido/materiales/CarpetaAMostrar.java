package cliente.pagina.contenido.materiales;

/**
 * Carpeta del árbol de materiales que una vista tiene seleccionada para mostrar
 * (ContenidoMateriales, ContenidoSeleccionar); sólo se usa como tipo.
 */
public class CarpetaAMostrar {
}
