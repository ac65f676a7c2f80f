/*
 * Shows the classroom's user listing in the secretariat tool, first applying an optional action
 * taken from the "Accion" request parameter. getHTMLVista writes the heading and title, appends
 * any message from procesarAccion, then appends the listing from HelperSecretaria and commits that
 * helper last. The password-reset action uses its own HelperBusquedaPersonas with a separate
 * commit, so a later failure in the listing rolls back only HelperSecretaria. The link is offered
 * only outside career and campus pages.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBusquedaPersonas;
import helpers.secretaria.HelperSecretaria;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoListadoUsuarios extends VistaContenido {
	
	HelperSecretaria helperSecretaria=null;
	private Exception ex;
	
    public ContenidoListadoUsuarios() {
		super();
	}
    
	public ContenidoListadoUsuarios(Pagina pagina)
	{
		setPagina(pagina);
	}

	@Override
	public String getHTMLVista() {
	 ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Aula - Listado de alumnos del aula");
	 helperSecretaria = new HelperSecretaria(getPagina());
	 String html="";
	 try {
		String accion = getPagina().getParameter("Accion");
		html += "       <h1>Secretaría</h1>\n";
		html += "       <h4>"+getTitulo()+"</h4>\n";
		// Runs before the listing, so the success alert appears above it; an exception thrown from
		// here skips both the listing and the commit below.
		html += this.procesarAccion(accion);
		html += helperSecretaria.verDatosUsuariosporAula(); 
		helperSecretaria.commit();
		return html;	
	 }
	 catch (Exception ex) {
		ex.printStackTrace();
		helperSecretaria.rollback();
		return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.SECRETARIA_USUARIOS_LISTADO,false,false);
	 }
}

	private String procesarAccion(String accion)  throws Exception {
		String html = "";
		HelperBusquedaPersonas helperBusquedaPersonas = null;
		try {
			// A null or unrecognised action leaves html empty, so the page shows only the listing.
			if(accion != null)
			{			
				// compareTo returns 0 only when the strings are equal; the password-reset action
				// is the only one handled.
				if(accion.compareTo(ACCIONES_A_REALIZAR.REESTABLECER_CONTRASENA) == 0)
				{
					helperBusquedaPersonas = new HelperBusquedaPersonas(getPagina());
					helperBusquedaPersonas.restablecerContrasena();
					helperBusquedaPersonas.commit();
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se reinici&oacute; la clave");
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// The helper is still null if the failure came from its constructor, hence the check.
			if(helperBusquedaPersonas!=null) helperBusquedaPersonas.rollback();
			Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java","procesarAccion");
		}
		return html;
	}

	@Override
	protected boolean linkDisponible() {
		// For example, a PaginaCarrera yields false, while a page of any other class, or a null
		// page, yields true.
		if(!(getPagina() instanceof PaginaCarrera) && !(getPagina() instanceof PaginaCampus))
			return true;
		return false;
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.LISTADO_USUARIOS_DEL_AULA;
	}

	@Override
	public String getTituloLink() {
		String str = null;
		try {
			str = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			// With this empty fallback, the result reads "Listado de  que participan en el aula"
			// with a double space.
			str = "";
		}
		return "\"Listado de " + str + " que participan en el aula\">Buscar usuarios y mostrar listado";
	}	
 
	@Override
	public String getNombreRecurso() {
		return RECURSOS.LISTADO_ALUMNOS;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "r";
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "listado_usuarios.jsp";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
