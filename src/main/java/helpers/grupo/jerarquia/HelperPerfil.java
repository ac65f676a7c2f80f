package helpers.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import java.util.Date;

import persistencia.dominio.Participante;

import server.aula.ControlAula;

import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Esta clase genera el guardan la lógica necesaria para generar los contenidos del perfil de 
 * un usuario en un aula.
 */
public class HelperPerfil extends Helper {

	/**
	 * Instancia el helper de perfil.
	 * 
	 * @param pagina Es la página a partir de la cual se obtienen parámetros.
	 */
	public HelperPerfil(Pagina pagina) {
		super(pagina);
	}
	
	/**
	 * Gerena el contenido principal de la página perfil.
	 * 
	 * @return Devuelve el contenido principal de la página perfil.
	 * @throws Exception
	 */
    public String getHTMLPerfil() throws Exception{
    	String html="";
    	html+= getHTMLFormulario("perfil","index.jsp?","Perfil y datos del integrante");
		html+=getHTMLDatosPersonales();
		// This closes the fieldset opened by getHTMLFormulario. The buttons go after it but before
		// the form closes, because their onClick passes this.form to realizaSubmit.
		html+="\t    </fieldset>\n";
		html+=getHTMLBotones();
		
		html+="\t  </form>\n";
    	return(html);
    }
    
    /**
     * Genera el contenido particular cuando se desea una página específica referida a un tema del perfil particular.
     * 
     * @return Devuelve contenido particular cuando se desea una página específica referida a un tema del perfil particular.
     * @throws Exception Excepción genérica.
     */
    public String getHTMLPerfilDatoParticular() throws Exception{
    	String html="";
    	// The Accion parameter is used both as the legend and as the query selector. If it is
    	// absent, the legend reads "null" and getHTMLDatoParticular throws a NullPointerException
    	// when it calls compareTo.
    	html+= getHTMLFormulario("perfilParticular","grupo_perfil_integrante.jsp?",pagina.getParameter("Accion"));
		html+=getHTMLDatoParticular(pagina.getParameter("Accion"));
		html+="\t    </fieldset>\n";
		html+=getHTMLBotones();
		
		html+="\t  </form>\n";
    	return(html);
    }
    
    /*******************************************************************************************/
    // 						FUNCIONES AUXILIARES

    /**
     * Genera las funciones correspondientes a un formulario, como objeto legend y conjunto de campos.
     * 
     * @param nombre Es el nombre del formulario.
     * @param url Es la url que referencia a la página que procesará el formulario, si es que se requiere en la tarea.
     * @param legend Es el texto de legend.
     * @return devuelve el código html generado.
     */
    private String getHTMLFormulario(String nombre,String url,String legend){
    	String html="";
    	html+="\n\t<div id=\"perfilIntegrantesGrupos\">\n";
    	// This is an exact string match on the URL literal. Right now both builders emit the same
    	// query string, so the branch only matters once one of them changes.
    	if(url.compareTo("index.jsp?")==0)
    		html+="\t  <form method=\"post\" name=\""+nombre+"\" action=\""+url+getHTMLReferenciasParametrosParaIndex()+"\">\n";
    	else
    		html+="\t  <form method=\"post\" name=\""+nombre+"\" action=\""+url+getHTMLReferenciasParametrosBasico()+"\">\n";
    	html+="\t    <fieldset>\n";
    	// escaparTexto returns null unchanged, and string concatenation turns that into the text
    	// "null", so a form built without a legend shows "null" inside the legend element.
    	html+="\t\t<legend>"+escaparTexto(legend)+"</legend>\n";
    	return(html);
    }

    /**
     * Reemplaza los caracteres que delimitan etiquetas y atributos HTML por sus entidades.
     * 
     * @param texto Es el texto a incluir en el contenido HTML.
     * @return Devuelve el texto con los caracteres especiales reemplazados.
     */
    private String escaparTexto(String texto){
    	if(texto==null)
    		return(texto);
    	// The builder starts at the input length. Each replacement grows the output, for example
    	// "<a>" (3 chars) becomes "&lt;a&gt;" (9 chars).
    	StringBuilder sb=new StringBuilder(texto.length());
    	for(int i=0;i<texto.length();i++){
    		char c=texto.charAt(i);
    		// Only the angle brackets and both quote characters are replaced. Every other
    		// character, including '&', is copied as is.
    		switch(c){
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return(sb.toString());
    }
    
    /**
     * Encapsula el primer contenido de la página perfil, que es un pequeño encabezado con el nombre y alguna información
     * de la persona. 
     * 
     * @return Devuelve el encabezado de perfil del usuario, con su nombre y alguna información de la persona.
     * @throws Exception
     */
    private String getHTMLDatosPersonales() throws Exception{
    	String html="";
    	/* Obtenemos el objeto participante para ver sus datos */
    	ControlAula controlAula= new ControlAula(persistencia);
    	// idPersona must be present and numeric, or Long.valueOf throws. The same parameter is
    	// parsed again by every query-string builder, so every URL this helper emits depends on
    	// it.
    	Participante participante=controlAula.getParticipante(pagina.getIdAula(),Long.valueOf(pagina.getParameter("idPersona")));
    	String mailPersona=""; 
    	mailPersona=participante.getPersona().getEmail();
    	html+=UtilsGetHtmlResponsivo.getImagenUsuarioGrande(participante.getPersona().getPathFoto(),participante.getPersona().getNombreYApellido());
    	html+= "\t\t<h4>Datos Personales</h4>\n";
    	html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre y Apellido:",  participante.getPersona().getNombreYApellido(), false, "");    	
    	html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("DNI:",  participante.getPersona().getNumeroDoc(), false, "");
    	html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("E-mail:",  mailPersona, false, "");
    	html+="\t\t<br>\n";
    	return(html);
    }
    
    /*
     * Da los link asociados a cada uno de los aspectos del perfil del participante.
     *  @return Devuelve los link asociados a cada uno de los aspectos del perfil del participante.
     */ 
    private String getHTMLReferenciasSobreParticipante(Participante participante){
    	String html="";
	    html+="\t\t  <h3>Datos particulares de "+participante.getPersona().getNombre()+" sobre la plataforma</h3>\n";
	    html+="\t\t    <ul>\n";
	    html+="\t\t    <br>\n";
		// Each topic is rendered as an icon link followed by a text link. Both carry the same
		// Accion value, which is one of the constants that getHTMLDatoParticular compares against.
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_CURSOS_Y_HERRAMIENTA_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Acceso a cursos y herramientas que utiliza","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_CURSOS_Y_HERRAMIENTA_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    <br>\n";
		html+="\t\t    <br>\n";
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_ACTIVIDADES_PARTICIPA_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Actividades en las que participa","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_ACTIVIDADES_PARTICIPA_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    <br>\n";
		html+="\t\t    <br>\n";
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_TRABAJOS_Y_ACTIVIDADES_SUBIDOS_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Trabajos y actividades subidos al espacio del grupo","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_TRABAJOS_Y_ACTIVIDADES_SUBIDOS_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    <br>\n";
		html+="\t\t    <br>\n";
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_RESULTADOS_DE_TRABAJOS_Y_ACTIVIDADES_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Resultados de trabajos y actividades entregadas","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_RESULTADOS_DE_TRABAJOS_Y_ACTIVIDADES_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    <br>\n";
		html+="\t\t    <br>\n";
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_DOCUMENTOS_SUBIDOS_AL_ESPACIO_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Documentos subidos al espacio del grupo","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_DOCUMENTOS_SUBIDOS_AL_ESPACIO_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    <br>\n";
		html+="\t\t    <br>\n";
		html+="\t\t "+UtilsGenerarHtml.getHTMLImagenReferenciaConMetodoJS(this.pagina.getPathRaiz()+"imagenes/tilde_ok.gif","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_UTILIZACIONES_DEL_FORO_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t "+UtilsGenerarHtml.getHTMLReferenciaConMetodoJS("Utilizaci&oacute;n del foro","","onclick=\"alertaPaginaEnConstruccion('"+pagina.getPathPaginas()+"perfil_dato_particular.jsp?"+getHTMLReferenciasParametrosBasico()+"&"+"idPersona"+"="+participante.getPersona().getId()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.PERFIL_UTILIZACIONES_DEL_FORO_GRUPO+"')\"","Ver perfil","12","12");
		html+="\t\t    </ul>\n";
    	return(html);
    }
    /**
     * Genera el botón para volver a la página de grupos que corresponda.
     */
    protected String getHTMLBotones(){
		String html="";
		html+="\t\t<div id=\"botonesNJ\" align=\"center\">\n";
    	html+="<br>";
    	// The cast unboxes the session attribute, so a session without INTERCOMISION throws a
    	// NullPointerException here. This happens even when the back target turns out to be the
    	// index.
    	boolean intercomision=(Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
		String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
    	String donde="";
    	String url="";
		String dondeVolver = pagina.getParameter(PARAMETROS_PAGINAS.DONDE_VOLVER);
    	// An explicit DONDE_VOLVER parameter takes precedence. INDEX_GRUPO ignores intercomision
    	// and the group state, and SUMARIO_GRUPO only looks at intercomision.
    	if(dondeVolver != null && dondeVolver.compareTo(DONDE_VOLVER.INDEX_GRUPO) == 0) {
			url="index";
    	} else if(dondeVolver != null && dondeVolver.compareTo(DONDE_VOLVER.SUMARIO_GRUPO) == 0){
    		if(intercomision)
    			url="../../materia_grupo_sumario";
    		else
    			url="../comision_grupo_sumario";
    	}else if( intercomision ) {
    		url="../../materia_grupo";
    		// Only the two fallback branches read the group state. A null ESTADO_GRUPOS in the
    		// session throws here. A state matching none of the three constants leaves donde
    		// empty, so the target is the plain list page.
    		if( estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0 )
        		donde="_borradores";
        	else if( estado.compareTo(ESTADO_GRUPOS.FINALIZADO) == 0 )
        		donde="_finalizados";
        	else if( estado.compareTo(ESTADO_GRUPOS.ELIMINADO) == 0 )
        		donde="_eliminados";
    	}
    	else {
			url="../comision_grupo";
        	if( estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0 )
        		donde="_borradores";
        	else if( estado.compareTo(ESTADO_GRUPOS.FINALIZADO) == 0 )
        		donde="_finalizados";
        	else if( estado.compareTo(ESTADO_GRUPOS.ELIMINADO) == 0 )
        		donde="_eliminados";
    	}
		// The target is url + donde + ".jsp?" + parameters. For example, with intercomision true
		// and the state BORRADOR, it is "../../materia_grupo_borradores.jsp?idGrupo=...". With
		// INDEX_GRUPO it is "index.jsp?...", relative to the current page.
		html+="\t\t<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\""+ACCIONES_A_REALIZAR.VOLVER+"\""+" onClick=\"realizaSubmit('"+url+donde+".jsp?"+getHTMLReferenciasParametrosBasico()+"',this.form)\"/>\n";
		html+="\t\t\t</div>\n";
		return(html);
	}

    /**
     * Genera el contenido HTML de una consulta determinada del perfil particular del usuario.
     * @param consulta Es la consulta en particular que desea hacerse.
     * @return Devuelve la página seleccionada referida al dato particular de una consulta del perfil.
     */
    private String getHTMLDatoParticular(String consulta){
		String html="";
		html+="\t\t  <h1>HACER LOS DISTINTOS METODOS DE CONSULTA</h1>";
		// The comparison is case-sensitive and exact, since compareTo returns 0 only for identical
		// strings.
		if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_ACTIVIDADES_PARTICIPA_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}else if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_CURSOS_Y_HERRAMIENTA_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}else if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_DOCUMENTOS_SUBIDOS_AL_ESPACIO_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}else if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_RESULTADOS_DE_TRABAJOS_Y_ACTIVIDADES_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}else if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_TRABAJOS_Y_ACTIVIDADES_SUBIDOS_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}else if(consulta.compareTo(ACCIONES_A_REALIZAR.PERFIL_UTILIZACIONES_DEL_FORO_GRUPO)==0){
			html+="\t\t    <h3>"+consulta+"</h3>";
		}
		return(html);
	}
    
    /*
     * Toma los datos de la página reservados para la página index.jsp, para enviar un conjunto de referencias a esa página. 
     *  @return Devuelve los parámetros para pasar una referencia a la página index.jsp.
     * 
     */
    private String getHTMLReferenciasParametrosParaIndex(){
    	String html="";
    	html= PARAMETROS_PAGINAS.ID_GRUPO+"="+pagina.getIdGrupo()+"&"+
		"idAula"+"="+pagina.getIdAula()+"&"+
		"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+"&"+
		"idPersona"+"="+Long.valueOf(pagina.getParameter("idPersona"))+"&"+
		"REFRESH"+"="+(new Long(new Date().getTime()));
		// The commission id is appended only when the page has one. Pages outside a commission get
		// no ID_COMISION key at all, rather than an empty one.
		if( pagina.getIdComision() != null )
			html+="&"+PARAMETROS_PAGINAS.ID_COMISION+"="+pagina.getIdComision();
    	return(html); 
    }
    
    /*
     * Toma los datos de la página actual y con ello genera el código HTML para pasar parámetros
     * a la página para la que deseamos salir.
     * @return Devuelve un string con el código para pasar parámetros de la página actual.
     */
    private String getHTMLReferenciasParametrosBasico(){
    	String html="";
    	html= PARAMETROS_PAGINAS.ID_GRUPO+"="+pagina.getIdGrupo()+"&"+
		"idAula"+"="+pagina.getIdAula()+"&"+
		"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+"&"+
		"idPersona"+"="+Long.valueOf(pagina.getParameter("idPersona"))+"&"+
		"REFRESH"+"="+(new Long(new Date().getTime()));
		if( pagina.getIdComision() != null )
			html+="&"+PARAMETROS_PAGINAS.ID_COMISION+"="+pagina.getIdComision(); 
    	return(html);
    }

}
