/*
 * Builds a popup that lists the versions of the file given by idArchivo, optionally deleting one
 * version first. getVista reads the request parameters. If nroArchivoVersionadoElim is present, it
 * deletes that version in its own HelperVersionado transaction, committed before any listing. A
 * second helper then renders either the plain version list or the delivery/redelivery versions,
 * wraps the result in the popup structure and commits. Content comes only from getVista;
 * getHTMLVista returns an empty string.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.multiplesAdjuntos.HelperVersionado;

public class ContenidoVisualizarVersionesArchivo extends VistaContenido {
	
	public ContenidoVisualizarVersionesArchivo() {
	}

	public ContenidoVisualizarVersionesArchivo(Pagina paginaParam){
		super(paginaParam);
	}

	protected String getNombrePagina()
	{
		return "visualizar_versiones_archivo.jsp";
	}
	
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}
	
	protected String getSubcarpetaRecurso() {
		// For example, with classroom 5 and commission 12 this gives ACTIVIDADES + "/5/12/".
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES+"/"+getPagina().getIdAula()+"/"+getPagina().getIdComision()+"/";
	}
	
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}
	
	public String getTitulo() {
		// The title switches to the add/remove-users title only when Accion2 equals AGREGAR; a
		// missing or different value gives the secretaría title.
		String accion = getPagina().getParameter("Accion2");
		if ((accion != null) && 
		 	(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0))
			return TITULOS_PAGINAS.AGREGAR_QUITAR_USUARIOS_DEL_AULA;
		else
			return TITULOS_PAGINAS.SECRETARIA;
	}
	
	protected String encabezadoTabla(){
		return "";
	}
	
	public String getVista(){
		String html = new String("");  //Cadena de la pagina HTML 
		HelperVersionado helperVersiones = null;
		try{
			String idArch = getPagina().getParameter("idArchivo");
			String versionarEntregaActividad = getPagina().getParameter(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD);
			String eliminarVersion = getPagina().getParameter(PARAMETROS_PAGINAS.ELIMINAR_VERSION);
			// The flag becomes true only for the exact value "SI"; null or any other value keeps
			// it false. It is passed on to the rendering methods.
			boolean eliminar = false;
			if (eliminarVersion != null) {
				if(eliminarVersion.compareTo("SI") == 0){
					eliminar = true;
				}	
			}
			//Se procesa la eliminacion del archivo pasado por parametro
			String eliminarArchVersion = getPagina().getParameter("nroArchivoVersionadoElim");
			// Deleting first lets the listing below reflect the removal. idArchivo must parse as a
			// Long and the version number as an int; otherwise the exception reaches the catch and
			// the error text is returned.
			if(eliminarArchVersion !=  null)
				this.procesarEliminacionArchivoVersion(new Long(idArch), Integer.parseInt(eliminarArchVersion));
				
			html += "      <h1>Archivo versionado</h1>\n";
			helperVersiones = new HelperVersionado(getPagina());
			// Three cases: no parameter gives the plain version list; a non-empty value gives the
			// delivery/redelivery list; an empty string adds nothing after the heading.
			if(versionarEntregaActividad == null)
				html += helperVersiones.getHTMLVersionesArchivos(new Long(idArch), eliminar);
			else if(versionarEntregaActividad.compareTo("") != 0)
				html += helperVersiones.getHTMLVersionesDeEntregaReentrega(new Long(idArch), versionarEntregaActividad, eliminar);
			html=getPagina().getEstructuraHTMLVistaPopUp(html);
			helperVersiones.commit();
			return html;
		}
		catch (Exception ex) 
		{
			// Cualquier excepción que se produce se informa
			ex.printStackTrace();
			// The helper is still null if the failure came before it was created, for example in
			// the deletion, which has already rolled back its own helper.
			if (helperVersiones!=null)
				helperVersiones.rollback();
			return "Error en la generación de la página";
		}
	}
	
	public String getHTMLVista() {
		return "";
	}
	
	public String getTituloLink() {
		return null;
	}
	
	public String getTeclaAccesoRapido() {
		return null;
	}
	
	/**
	 * Uses a separate helper so the deletion commits on its own. On failure it rolls back and
	 * rethrows, so getVista's catch returns the error text.
	 */
	private void procesarEliminacionArchivoVersion(Long idArch, int nroVersion) throws Exception{
		HelperVersionado hVers = new HelperVersionado(getPagina());
		try{
			//Procedo a eliminar el archivo
			hVers.eliminarArchivoVersion(idArch, nroVersion);
			hVers.commit();
		}catch(Exception ex){
			hVers.rollback();
			throw(ex);
		}
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}

}
