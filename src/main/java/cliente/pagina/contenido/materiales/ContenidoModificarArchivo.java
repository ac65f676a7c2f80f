/*
 * Renders the form for editing a file's data. When Accion equals MODIFICAR_COMPARTIR_MI_ARCHIVO it
 * asks HelperMateriales for the shared-file form; any other non-null Accion gets the regular form,
 * and no Accion gives empty text. The helper is committed after rendering and rolled back on an
 * exception, which also yields empty text. The tree, tab header and folder builders all return
 * null.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoModificarArchivo extends ContenidoMateriales {
  /**
   * Always the materials folder; getSubcarpetaRecurso returns it, and nothing in this class
   * reassigns it.
   */
  private String carpetaRecurso = CARPETAS_ARCHIVOS_RECURSO.MATERIALES;

  /**
   * Replaced on each getHTMLVista call; as a field, the catch block can roll back the helper of
   * the current call.
   */
  private HelperMateriales helperMateriales = null;

  public ContenidoModificarArchivo() {
  }

  public ContenidoModificarArchivo(Pagina pagina) {
  	super(pagina);
  }

  public String getHTMLVista() {
	  ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Modificar datos archivo");
	  try {
		  String html = "";
		  String accion = getPagina().getParameter("Accion");

		  // Created even when Accion is null, so commit runs on every call that does not throw.
		  helperMateriales = new HelperMateriales(getPagina(), this);
		  if (accion != null) {
			  if(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_COMPARTIR_MI_ARCHIVO) == 0)
				  html+= helperMateriales.getHTMLModificarArchivoCompartido();
			  else
				  html+= helperMateriales.getHTMLModificarArchivo();

		  }
		  helperMateriales.commit();
		  return html;
	  }
	  catch (Exception ex) {
		  ex.printStackTrace();
		  if (helperMateriales != null) {
			  helperMateriales.rollback();
		  }
	  }

	  return "";
  }


  public String getTitulo() {
    return TITULOS_PAGINAS.MATERIALES;
  }

  public String getNombrePagina() {
    return "materiales_modificar.jsp";
  }

  public String getSubcarpetaRecurso() {
    return carpetaRecurso;
  }

  public String getTituloLink() {
    return "\"Materiales\">Materiales";
  }

  public String getNombreRecurso() {
    return RECURSOS.MATERIALES;
  }


protected String encabezadoTabla() {
	return null;
}


protected String javaScriptArbol() {
return null;
}


  protected String generarHTMLCarpetas(boolean incluirRaiz,
                                    String accionEfectuar) {
return null;

}

public String getNombreHerramienta() {
	return TIPO_RECURSO.MATERIALES;
}

}
