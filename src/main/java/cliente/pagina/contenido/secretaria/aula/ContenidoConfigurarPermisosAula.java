/*
 * Renders the Secretaría page that configures which resources and which permissions a classroom
 * type has, driven by three request parameters: the view, the stage and the classroom type.
 * getHTMLVista writes a heading, then, depending on the stage, saves or rearranges settings
 * through short-lived helpers that commit on their own, and adds the matching tabs and form from
 * the shared helper. After a save, the current user's permission table for the current classroom
 * is recomputed and stored back into the Pagina and the session. The shared helper is committed at
 * the end, or rolled back with an error page on any exception.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.grupo.jerarquia.HelperGrupo;
import helpers.login.HelperLogin;
import helpers.secretaria.aula.HelperConfigurarPermisosAula;

import javax.servlet.http.HttpSession;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoConfigurarPermisosAula extends VistaContenido{
	
	
	public ContenidoConfigurarPermisosAula() {
	}
	
	public ContenidoConfigurarPermisosAula(Pagina pagina){
		super(pagina);
	}
	
	public String getTituloLink() {
		return("\"" + TITULOS_PAGINAS.CONFIGURAR_RECURSOS_PERMISOS_AULA + "\">" + TITULOS_PAGINAS.CONFIGURAR_RECURSOS_PERMISOS_AULA);
	}
	
	/**
	 * Shared helper for tabs and forms, created on each getHTMLVista call after the heading; the
	 * save and rearrange methods use their own helpers.
	 */
	HelperConfigurarPermisosAula helperConfiguracionPerm = null;
	
	@Override
	public String getHTMLVista() {
		String html = "";
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria - Configurar Herramientas y Permisos");
		
		try {
			String vista = this.getPagina().getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION); 
			String accionEx = this.getPagina().getParameter(PARAMETROS_PAGINAS.ETAPA_CONFIGURACION);
			String tipoAula = this.getPagina().getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			
			// encabezadoTabla runs before the shared helper exists and commits a helper of its
			// own.
			html += encabezadoTabla(tipoAula, vista);
			
			helperConfiguracionPerm = new HelperConfigurarPermisosAula(getPagina());
			
			// ConfRecursos, GuardarRecursos and AcomodarPermisos all end with the resources form,
			// and the two action stages first run their action and show its result text as a
			// success alert. ConfPermisos and GuardarPermisos are handled the same way by the next
			// block with the permissions form, and a null or unknown stage renders only the
			// heading.
			if(accionEx != null && (accionEx.compareTo("ConfRecursos") == 0 || accionEx.compareTo("GuardarRecursos") == 0 || accionEx.compareTo("AcomodarPermisos") == 0)){
				if(accionEx.compareTo("GuardarRecursos") == 0) {
					String resultado = procesarAccion(accionEx);
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultado);
				}
				
				if(accionEx.compareTo("AcomodarPermisos") == 0) {
					// Applies the template permissions to the current classroom, identified by
					// getPagina().getIdAula().
					String resultado = acomodarPermisos();
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultado);
				}
				
				
				html += helperConfiguracionPerm.pestanasConfiguracionPermisos(tipoAula, vista);
				html += helperConfiguracionPerm.getFormularioRecursosAula();
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria - Configurar Herramientas y Permisos - Recursos " + tipoAula);
			}
			
			if(accionEx != null && (accionEx.compareTo("ConfPermisos") == 0 || accionEx.compareTo("GuardarPermisos") == 0 )){
				
				if(accionEx.compareTo("GuardarPermisos") == 0) {
					String resultado = procesarAccion(accionEx);
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultado);
				}
				html += helperConfiguracionPerm.pestanasConfiguracionPermisos(tipoAula, vista);
				html += helperConfiguracionPerm.getFormularioConfiguracionPermisos();
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria - Configurar Herramientas y Permisos - Permisos " + tipoAula);
			}
			
			// Only the two save stages reach this block, so the user's permissions for the current
			// classroom are recomputed right after the configuration changes.
			if (accionEx != null && (accionEx.compareTo("GuardarRecursos") == 0 || accionEx.compareTo("GuardarPermisos") == 0)) {
				
				HttpSession sesion    = getPagina().getSession();
				// The Pagina held in the session is passed to the login helper and written back
				// below, while the permission table is read from and replaced on getPagina().
				Pagina      pagina    = (Pagina)sesion.getAttribute("Pagina");
				HelperLogin helperLogin   = null;
				HelperGrupo helperGrupo   = null;
				try {

					helperLogin = new HelperLogin(pagina, sesion, 2);
					helperGrupo = new HelperGrupo(pagina);
					
					helperLogin.setIdPersona(getPagina().getIdPersona());

					// The existing table is passed in together with the classroom id, classroom
					// level and person id, and the result replaces the table on getPagina().
					getPagina().setTablaPermisosUsuarioPorAulaActual(helperLogin.obtenerPermisosUsuarioAula(getPagina().getTablaPermisosUsuarioPorAulaActual(), getPagina().getIdAula(), getPagina().getNivelAula(), getPagina().getIdPersona()));

					helperGrupo.commit();
					helperLogin.commit();
					
				} catch(Exception ex){
					ex.printStackTrace();
					if(helperGrupo != null){
						helperGrupo.rollback();
					}
					if(helperLogin != null){
						helperLogin.rollback();
					}
				}
				
				// The session attribute and the page's session are written back even when the
				// refresh failed.
				sesion.setAttribute("Pagina", pagina);
				getPagina().setSession(sesion);
			}
			
			helperConfiguracionPerm.commit();
			return(html);
		}
		catch(Exception ex){
			ex.printStackTrace();
			if(helperConfiguracionPerm != null)
				helperConfiguracionPerm.rollback();
			return(Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.SECRETARIA_AULA_RECURSOS_PERMISOS, false, false));
		}
			
	}
	
	/**
	 * Runs the save that matches the stage, GuardarRecursos or GuardarPermisos, with its own
	 * helper, which is committed on success; the result is the helper's message, or an empty
	 * string for any other stage. On failure it rolls back, hands the exception to
	 * Utils.generarExcepcion, and returns an empty string if control comes back.
	 */
	private String procesarAccion(String accion) throws Exception{
		HelperConfigurarPermisosAula helperConfiguracionPermAula = new HelperConfigurarPermisosAula(getPagina());
		String resultado = "";
		try{
			if(accion != null && accion.compareTo("GuardarRecursos") == 0){
				resultado = helperConfiguracionPermAula.guardarConfiguracionRecursosAula();
			} else {
				if (accion != null && accion.compareTo("GuardarPermisos") == 0){
					resultado = helperConfiguracionPermAula.guardarConfiguracionPermisosAula();
				}
			}
			helperConfiguracionPermAula.commit();
		} catch (Exception ex){
			helperConfiguracionPermAula.rollback();
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "procesarAccion");
		}
		return (resultado);
	}
	
	/**
	 * Same commit and rollback pattern as procesarAccion, but it always applies the permission
	 * template to the current classroom id.
	 */
	private String acomodarPermisos() throws Exception{
		HelperConfigurarPermisosAula helperConfiguracionPermAula = new HelperConfigurarPermisosAula(getPagina());
		String resultado = "";
		try{
			Long idAula = this.getPagina().getIdAula();
			resultado = helperConfiguracionPermAula.guardarConfiguracionPermisosAulaPlantilla(idAula);
			helperConfiguracionPermAula.commit();
		} catch (Exception ex){
			helperConfiguracionPermAula.rollback();
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "acomodarPermisos");
		}
		return (resultado);
	}
	
	/**
	 * Chooses one of four titles from the view (Recursos or Permisos) and the title parameter: the
	 * exact value Aula selects the classroom title and any other value selects the commission
	 * title. Any other view yields an empty string.
	 */
	public String getTitulo() {
		String vista = this.getPagina().getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION);
		String titulo = this.getPagina().getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
		
		if( vista.compareTo("Recursos") == 0 ){
			if(titulo.compareTo("Aula") == 0){
				return(TITULOS_PAGINAS.CONFIGURACION_RECURSOS_AULA);
			}else{
				return(TITULOS_PAGINAS.CONFIGURACION_RECURSOS_COMISION);
			}
		} else {
			if(vista.compareTo("Permisos") == 0){
				if(titulo.compareTo("Aula") == 0){
					return(TITULOS_PAGINAS.CONFIGURACION_PERMISOS_AULA);
				}else{
					return(TITULOS_PAGINAS.CONFIGURACION_PERMISOS_COMISION);
				}
			}
		}
		
		return("");
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.CONFIGURACION_PERMISOS_AULA;
	}

	@Override
	protected String getNombrePagina() {
		return "configuracion_permisos_aula.jsp";
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}
	
	/**
	 * Writes the Secretaría heading and a subtitle picked by classroom type: Campus and
	 * Organizacion have their own titles, and every other value keeps the classroom title. The
	 * helper created here is committed on success and rolled back on failure.
	 */
	protected String encabezadoTabla(String tipoAula, String tipoVista) throws Exception{
		HelperConfigurarPermisosAula helperConfiguracionPermAula = new HelperConfigurarPermisosAula(getPagina());
		String resultado = "";
		try{
			resultado += "       <h1>Secretar&iacute;a</h1>\n";
			String titulo = TITULOS_PAGINAS.CONFIGURAR_RECURSOS_PERMISOS_AULA;
			if(tipoAula.compareTo("Campus") == 0){
				titulo = TITULOS_PAGINAS.CONFIGURAR_RECURSOS_PERMISOS_CAMPUS;
			}else if(tipoAula.compareTo("Organizacion") == 0){
				titulo = TITULOS_PAGINAS.CONFIGURAR_RECURSOS_PERMISOS_ORGANIZACION;
			}
			resultado += "       <h4>"+ titulo +"</h4>\n";
			helperConfiguracionPermAula.commit();
		} catch (Exception ex){
			helperConfiguracionPermAula.rollback();
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "encabezadoTabla");
		}
		return(resultado);
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
