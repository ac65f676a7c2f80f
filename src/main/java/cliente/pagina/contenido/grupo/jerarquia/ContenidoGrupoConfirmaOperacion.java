/*
 * Carries out a group operation that the user has confirmed, then sends the browser on to the next
 * page. getHTMLVista reads the Accion request parameter and calls the matching
 * OperacionesDelConfirmar method. It then builds a forward URL from a destination page chosen for
 * that action, plus common context parameters and the operation result. It commits the helper's
 * transaction and appends forward markup to the base class HTML. If any step throws, the same
 * helper is rolled back and an error string is returned. setPagina also stores Accion as the
 * action, and getTitulo shows that action.
 */
package cliente.pagina.contenido.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;
import cliente.pagina.contenido.grupo.recurso.OperacionesDelConfirmar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.grupo.configuracion.HelperConfiguracion;
import helpers.grupo.configuracion.HelperHerramientas;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import utils.UtilsGenerarHtml;

public class ContenidoGrupoConfirmaOperacion extends ContenidoConfirmaOperacion {

    /**
     * Leaves the page unset, so setPagina must be called before getHTMLVista or getTitulo are
     * used.
     */
    public ContenidoGrupoConfirmaOperacion() {
    }


    /**
     * Goes through the overridden setPagina below, so the Accion parameter is captured as the
     * action title at construction.
     */
    public ContenidoGrupoConfirmaOperacion(Pagina pagina) {
        setPagina(pagina);
    }

    /**
     * Returns whatever setAccion last stored; when the request had no Accion parameter, setPagina
     * leaves the inherited value untouched.
     */
    public String getTitulo() {
        return getAccion();
    }

    public String getTituloLink(){
        throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }

    protected String getNombrePagina() {
        return "confirma_operacion.jsp";
    }

    @Override
    public String getNombreRecurso() {
        return comun.constantes.RECURSOS.INICIO;
    }

    public String getHTMLVista() {

	    	// Created before the try block so that the catch block can reach the same helper's
	    	// transaction and roll it back.
	    	OperacionesDelConfirmar operacionesDelConfirmar= new OperacionesDelConfirmar(getPagina());
			try{
				// Passing the current page back through setPagina refreshes the stored action from
				// the Accion parameter before the base HTML is built.
				setPagina(getPagina());
	
				// Stays null when a branch picks no destination of its own; the forward then falls
				// back to index.jsp.
				String paginaForwardParticular=null;
				String html = super.getHTMLVista();
	
				// Each branch compares Accion with one constant. An action that matches none runs
				// no operation, leaves resultadoOperacion empty and forwards to index.jsp. A
				// missing Accion throws here, and the catch turns that into a rollback and the
				// error text.
				String accion=getPagina().getParameter("Accion");
				String resultadoOperacion="";
				//para indicar si se debe recargar lista de recursos
				boolean recargarRecursos=false;
	
				if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_GRUPO)==0){
					resultadoOperacion = operacionesDelConfirmar.modificarGrupo();
					accion=ACCIONES_A_REALIZAR.MODIFICAR_GRUPO;
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.RESTAURAR_PROHIBIDO)==0){
					accion = ACCIONES_A_REALIZAR.RESTAURAR_PROHIBIDO;
					resultadoOperacion = operacionesDelConfirmar.restaurarProhibido();
					paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("prohibido_rechazado_curioso.jsp?").toString();
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.INTEGRACION_DE_PERSONAS)==0){
					resultadoOperacion = operacionesDelConfirmar.integracionDePersonas();
	
					// Invitations always go to invitaciones.jsp. For other integration types, the
					// requests page is chosen only when the person is a group member or is not an
					// ALUMNO. A non-member ALUMNO keeps the null destination and lands on
					// index.jsp.
					if (getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_INTEGRACION).compareTo( RECURSOS.INVITACION)==0){
						paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("invitaciones.jsp?").toString();
					}else{
						String tipoUsuario = operacionesDelConfirmar.obtieneTipoUsuarioPersonaLogueada();
						if (operacionesDelConfirmar.personaEsIntegranteDelGrupo() || tipoUsuario.compareTo(TIPO_USUARIOS.ALUMNO) != 0){
							paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("solicitudes.jsp?").toString();
						}
		
					}
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.RESTAURAR_RECHAZADO)==0){
					accion = ACCIONES_A_REALIZAR.RESTAURAR_RECHAZADO;
					resultadoOperacion = operacionesDelConfirmar.restaurarRechazado();
					paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("prohibido_rechazado_curioso.jsp?").toString();
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUD)==0){
					accion = ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUD;
					resultadoOperacion = operacionesDelConfirmar.eliminarIntegracion();
					paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("gestion_integracion.jsp?").toString();
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_INVITACION)==0){
					accion = ACCIONES_A_REALIZAR.ELIMINAR_INVITACION;
					resultadoOperacion = operacionesDelConfirmar.eliminarIntegracion();
					paginaForwardParticular = new StringBuffer( String.valueOf(getPagina().getPathPaginas()) ).append("gestion_integracion.jsp?").toString();
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_GRUPOS)==0){
					accion = ACCIONES_A_REALIZAR.CONFIGURACION_DE_GRUPOS;
					// The three cleared session entries hold the tool checkboxes and the topic
					// texts and checkboxes. No specific destination is set, so this action
					// forwards to index.jsp.
					recargarRecursos = true;
					resultadoOperacion = operacionesDelConfirmar.configuracionDeGrupos();
					getPagina().getSession().setAttribute( PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS, null );
					getPagina().getSession().setAttribute( PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, null );
					getPagina().getSession().setAttribute( PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR, null );
                    // The flag is kept in this user's session, so other sessions do not see the
                    // change.
                    getPagina().getSession().setAttribute(HelperHerramientas.SE_CONFIGURO_HERRAMIENTA, Boolean.FALSE);
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.CAMBIANDO_LIDER)==0){
					accion = ACCIONES_A_REALIZAR.CAMBIANDO_LIDER;
					resultadoOperacion = operacionesDelConfirmar.cambiandoLider();
					// Keeps the max-members combo value and the group id from the image in the
					// query, each URL-encoded. For example, path "p/", combo "5" and id "12" give
					// "p/asigna_integrantes.jsp?&<combo>=5&<id>=12&". A missing parameter becomes
					// the text "null" through codificar.
					paginaForwardParticular = new StringBuffer().append( getPagina().getPathPaginas() ).append( "asigna_integrantes.jsp?" ).append( "&" ).append( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ) ) ).append( "&" ).append( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ) ) ).append( "&" ).toString();
					// The optional configuration group id goes through new Long, so a non-numeric
					// value throws NumberFormatException; the catch then rolls everything back.
					if( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) != null ) paginaForwardParticular += "&" + PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" + new Long( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) ) + "&";
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_AGREGAR)==0){
					accion = ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_AGREGAR;
					resultadoOperacion = operacionesDelConfirmar.asignaIntegrantes();
	
					// Builds the same asigna_integrantes.jsp destination as the leader change, so
					// the member-assignment screen reopens with its combo and group selections
					// intact.
					paginaForwardParticular = new StringBuffer().append( getPagina().getPathPaginas() ).append( "asigna_integrantes.jsp?" ).append( "&" ).append( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ) ) ).append( "&" ).append( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ) ) ).append( "&" ).toString();
					if( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) != null ) paginaForwardParticular += "&" + PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" + new Long( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) ) + "&";
	
				}else if (accion.compareTo(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_SACAR)==0){
					accion = ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_SACAR;
					resultadoOperacion = operacionesDelConfirmar.sacarIntegrantes();
					// Same destination as the add branch above; only the helper operation differs.
					paginaForwardParticular = new StringBuffer().append( getPagina().getPathPaginas() ).append( "asigna_integrantes.jsp?" ).append( "&" ).append( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES ) ) ).append( "&" ).append( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ).append( "=" ).append( codificar( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN ) ) ).append( "&" ).toString();
					if( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) != null ) paginaForwardParticular += "&" + PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION + "=" + new Long( getPagina().getParameter( PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION ) ) + "&";
	
	        		} else if ( accion.compareTo( ACCIONES_A_REALIZAR.CONFIGURACION_DE_HERRAMIENTAS ) == 0 ) {
	
	                    resultadoOperacion = operacionesDelConfirmar.configuracionDeHerramientas();
	                    
						// Pages that are PaginaGrupo forward to configuracion.jsp, and any other
						// page type to grupo_configuracion.jsp.
						String grupo_ = "grupo_";
						
						if( getPagina() instanceof PaginaGrupo ) {

							grupo_ = "";
							
						}
						// The session flag is set before the forward so that the configuration page
						// can tell a tool was just configured.
						getPagina().getSession().setAttribute(HelperHerramientas.SE_CONFIGURO_HERRAMIENTA, Boolean.TRUE);
	                    // Accion2=nada opens the query, HelperConfiguracion's parameters follow,
	                    // and a trailing "&" separates them from the common parameters added
	                    // below.
	                    paginaForwardParticular = new StringBuffer().append( getPagina().getPathPaginas() ).append( grupo_ ).append( "configuracion.jsp?" ).append( "Accion2" ).append( "=" ).append( "nada" ).append( HelperConfiguracion.getHTMLParametrosDeConfiguracion( getPagina() ) ).append( "&" ).toString();
	
	                 }
	
					String paginaForward = "";
					if (paginaForwardParticular != null)
	                    paginaForward = new StringBuffer().append( paginaForward ).append( paginaForwardParticular ).toString();
					else
	                    paginaForward = new StringBuffer().append( paginaForward ).append( "index.jsp?" ).toString();
	
					// Every forward carries these parameters. The cast requires the page to be a
					// PaginaCurso, or a ClassCastException reaches the catch. Only Accion is
					// URL-encoded, and ResultadoOperacion is appended as returned. REFRESH is the
					// current time in milliseconds, so each forward URL differs.
					String parametros = new StringBuffer("idAula=").append( getPagina().getIdAula() ).append("&").append("idOrganizacion").append("=").append(((PaginaCurso)getPagina()).getIdOrganizacion()).append("&").append("registrarAcceso").append("=").append(RECURSOS.INICIO).append("&").append("Accion").append("=").append(codificar(accion)).append("&").append("ResultadoOperacion").append("=").append(resultadoOperacion).append("&").append("REFRESH").append("=").append(new Long(new Date().getTime())).toString();
					// The commission id is appended only when the page has one.
					if (getPagina().getIdComision() != null)
						parametros = new StringBuffer( String.valueOf(parametros) ).append("&").append(PARAMETROS_PAGINAS.ID_COMISION).append("=").append(getPagina().getIdComision()).toString();
	
					// Only group pages add their group id; other page types forward without it.
					if (getPagina() instanceof PaginaGrupo)
						parametros = new StringBuffer( String.valueOf(parametros) ).append("&").append(PARAMETROS_PAGINAS.ID_GRUPO).append("=").append( getPagina().getIdGrupo() ).toString();
	
					paginaForward = new StringBuffer( String.valueOf(paginaForward) ).append(parametros).toString();
	
					//Si todo salio bien se persiste en la base de datos
					operacionesDelConfirmar.getHelperRecursoGrupo().commit();
	
					//Redirige a la pagina de destino
					html = new StringBuffer( String.valueOf(html) ).append(UtilsGenerarHtml.generarHTMLForward(paginaForward)).toString();
					// Reached only after the commit succeeds; the result is the base view HTML
					// followed by the forward markup.
					return html;
			}
			catch(Exception ex){
				// Any exception from the operation, the URL building or the commit ends up here.
				// It replaces the whole page with plain error text.
				ex.printStackTrace();
	
				//En caso de que la pagina genere una excepcion aca nunca se persistira en la base de datos
				operacionesDelConfirmar.getHelperRecursoGrupo().rollback();
				return "Error en la generación de la página";
			}
    }

    public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		// The action is overwritten only when the request carries Accion, so an earlier value
		// survives a request without it.
		if (pagina.getParameter("Accion") != null)
			setAccion(pagina.getParameter("Accion"));
	}

	public String getSubcarpetaRecurso() {
		return null;
	}

	/**
	 * String.valueOf turns null into "null" before form encoding, so "a b" becomes "a+b" and a
	 * missing value becomes "null". UTF-8 is always supported, so the declared exception does not
	 * occur in practice.
	 */
	private static String codificar(String valor) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(valor), "UTF-8");
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.GRUPO;
	}
}
