package helpers.grupo.configuracion.integrantes;

import cliente.pagina.Pagina;

import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;

import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperEstructuraAsignaIntegrantes extends HelperAsignaIntegrantes {
	
	private Vector grupos=null;

	public HelperEstructuraAsignaIntegrantes(Pagina pag) {
		super(pag);
	}
	
	public String getHTMLAsignaIntegrantes() throws Exception {
		String htmlInicio = inicializacionDeDatos();
		// inicializacionDeDatos returns null only when no group was requested and the list came
		// back empty; any non-null value, including the empty string, means grupoActual is set and
		// the page can be built.
		if (htmlInicio!=null){
			// The empty marker from inicializacionDeDatos is discarded here; the page markup is
			// built from scratch.
			htmlInicio="";
			htmlInicio+=getHTMLFormulario();
			htmlInicio+=getHTMLComboGrupos(this.grupoActual);
			htmlInicio+=super.getHTMLIntegrantesDelGrupo(this.grupoActual);
			htmlInicio+=super.getHTMLTablas(this.grupoActual);
			htmlInicio+= super.getHTMLBotones();						
			// These closing tags pair with the div, form and fieldset opened in getHTMLFormulario,
			// so the two must change together.
			htmlInicio+="\t    </fieldset>\n";                                                                                               
			htmlInicio+="\t  </form>\n";
			htmlInicio+="\t</div>\n";
		}else
			htmlInicio = TEXTOS.NO_POSEE_GRUPOS_EL_AULA;
		return htmlInicio;
	}
	
	private String getHTMLFormulario(){
		String html="";
		html+="\n\t"+"<div id=\"asignaIntegrantesGrupos\">\n";
		html+="\t  "+"<form method=\"post\" name=\""+
		   			 TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+
		   			 "\"  id=\""+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+
		   			 "\"  "+
		   			 " action=\"\">\n";
		html+="\t    "+"<fieldset>\n";
		// When the group came from the image parameter, the legend names that single group;
		// otherwise it speaks of all groups.
		if (this.pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN)!=null)
			html+="\t      "+"<legend>Asignaci&oacute;n de integrantes al Grupo: "+escaparHTML(this.grupoActual.getNombre())+"</legend>\n";
		else
			html+="\t      "+"<legend>Asignaci&oacute;n de integrantes a los Grupos</legend>\n";
		return html;
	}
	
	private String getHTMLComboGrupos(Grupo grupoActual){
    	// The select's onChange jumps to this URL with the chosen id appended, so the parameter
    	// name must stay last and end in "=".
    	String paginaForward = this.pagina.getPathPaginas()+"grupo_asigna_integrantes.jsp?";
    	paginaForward+="&"+PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION+"=";
    	
    	String html="";
    	html+="\t\t"+"<div id=\"comboGrupos\">\n";
    	html+= super.getHTMLRecuadro(grupoActual);
	   	String opciones = "";
    	// With no list loaded (the image path leaves grupos null), the combo offers only the
    	// current group, preselected.
    	if (grupos!=null && !grupos.isEmpty()){
    		Iterator iter = grupos.iterator();
    		while (iter.hasNext()){
    			Grupo grupo = (Grupo)iter.next();
    			// Ids are compared as primitives; the option matching the current group is marked
    			// selected.
    			if (grupo.getId()==grupoActual.getId())
    				opciones+="\t\t      "+"<option selected value=\""+grupo.getId()+"\">"+escaparHTML(grupo.getNombre())+"</option>\n";
    			else
    				opciones+="\t\t      "+"<option value=\""+grupo.getId()+"\">"+escaparHTML(grupo.getNombre())+"</option>\n";
    		}
    	}else
    		opciones+="\t\t      "+"<option selected value=\""+grupoActual.getId()+"\">"+escaparHTML(grupoActual.getNombre())+"</option>\n";
		// A null or empty participant collection counts as zero members.
		int cantIntegrantes =0;
		
		if (grupoActual.getParticipanteComisiones()!=null && !grupoActual.getParticipanteComisiones().isEmpty())
			cantIntegrantes = grupoActual.getParticipanteComisiones().size();
		String cupo = grupoActual.getMaxCantIntegr().toString();
		// A maximum of 999 is shown as having no limit rather than as a number.
		if (grupoActual.getMaxCantIntegr().intValue()==CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION)
			cupo = "Sin L&iacute;mite";
    	html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
    			false,
    			"",
    			"",
    			"Asignando integrantes al grupo:",
    			PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION,
    			TagsHTML.inputSelect(
    					PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION, 
    					"",     // id
    					"", 	// size
    					"MM_jumpMenuURL('"+paginaForward+"','parent',this,0)", // onChange
    					"",		// onKeyPress
    					"", 	//multiple
    					false, 	//disabled
    					"",		// tabIndex
    					false,  // readonly
    					opciones 
    			),
    			false, // si lo centro
    			false,
    			"" // id particular para el div que contiene el campo
    	);
    	// Cantidad al pie
    	html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
    				"<label>Cantidad de integrantes: <b>"+cantIntegrantes+"</b></label>",
    				"<label>Cantidad M\u00e1xima: <b>"+cupo+"</b></label>"
    			);


		html+="\t\t  "+"<div align=\"center\" id=\"confirmaCambios\">\n";
		html+="\t\t  "+"</div>\n";
		
		html+="\t\t"+"</div>\n";
		return html;
	}
	
	/**
	 * Escapes the five HTML-special characters so names render as text inside element content and
	 * quoted attributes; for example, Tom & "Ana" becomes Tom &amp; &quot;Ana&quot;. Null input
	 * yields null, not an empty string.
	 */
	private static String escaparHTML(String texto){
		if (texto==null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i=0; i<texto.length(); i++){
			char c = texto.charAt(i);
			switch (c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Sets intercomision, controlGrupo, grupoActual and, when choosing from the combo, grupos.
	 * Returns null only if no group can be chosen, otherwise "". The session must hold
	 * INTERCOMISION and ESTADO_GRUPOS, since both are cast and unboxed without a null check.
	 */
	private String inicializacionDeDatos() throws Exception {
		this.intercomision=(Boolean) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
		String idGrupoAsigna = this.pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN);
		this.controlGrupo = new ControlGrupo(this.persistencia);    	
    	// A group id from the image takes precedence and skips loading the list entirely.
    	if (idGrupoAsigna!=null)
    		this.grupoActual = this.controlGrupo.getGrupo(Long.valueOf(idGrupoAsigna));
    	else{
    		String idGrupoDelCombo = this.pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_CONFIGURACION);
    		// Intercomision gathers the classroom's groups plus participant-less groups of the
    		// classroom and of every commission; otherwise only the current commission and the
    		// classroom are searched. Lists are appended with addAll, so a group returned by two
    		// queries appears twice in the combo.
    		if (this.intercomision){
    			// Para la estructura vertical tengo todos los grupos: los lógicos de las comisiones y los para el aula
    			// Primero, si tiene grupos en estado GRUPOS.BORRADOR, accedo únicamente a éstos
    			ControlAula controlAula = new ControlAula(this.persistencia);
    			Vector comisiones = null;
    			// Any state other than BORRADOR is treated as VISIBLE.
    			if (((String)this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR)==0){
    				// Obtengo los grupos en borrador QUE TIENEN PARTICIPANTES DE ALGUNA COMISIÓN
    				this.grupos = this.controlGrupo.getGruposDelAula(this.pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,false);
    				// Ahora obtengo los grupos en borrador del aula SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,null));
    				// Ahora TODOS los grupos en borrador S/ part. de las comisiones 
     				comisiones = controlAula.getComisionesDelAula(this.pagina.getIdAula());
    				Iterator i = comisiones.iterator();
    				// comienzo con grupos de las comisiones
    				while (i.hasNext()) {
    					Comision comision = (Comision)i.next();
    					this.grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.BORRADOR,null));
    				}    				    				
    			}else{
    				this.grupos = this.controlGrupo.getGruposDelAula(this.pagina.getIdAula(),ESTADO_GRUPOS.VISIBLE,false);
    				// Ahora obtengo los grupos en visible del aula SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdAula(),ESTADO_GRUPOS.VISIBLE,null));
    				// Ahora TODOS los grupos en visible S/ part. de las comisiones 
     				comisiones = controlAula.getComisionesDelAula(this.pagina.getIdAula());
    				Iterator i = comisiones.iterator();
    				// comienzo con grupos de las comisiones
    				while (i.hasNext()) {
    					Comision comision = (Comision)i.next();
    					this.grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.VISIBLE,null));
    				}    				    				
    			}
    		}else{
    			// Tengo una lista con todos los grupos de la comisión
    			if (((String)this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR)==0){
    				this.grupos = this.controlGrupo.getGruposDeLaComision(this.pagina.getIdComision(),this.pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR);
    				// Ahora obtengo los grupos en borrador de la comision SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdComision(),ESTADO_GRUPOS.BORRADOR,null));
    				// Ahora obtengo los grupos en borrador del aula SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,null));    				
    			}else{
    				this.grupos = this.controlGrupo.getGruposDeLaComision(this.pagina.getIdComision(),this.pagina.getIdAula(),ESTADO_GRUPOS.VISIBLE);
    				// Ahora obtengo los grupos en visible del aula SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdAula(),ESTADO_GRUPOS.VISIBLE,null));
    				// Ahora obtengo los grupos en visible de la comisión SIN PARTICIPANTES de ninguna comisión
    				this.grupos.addAll(controlGrupo.getGruposSinParticipantes(this.pagina.getIdComision(),ESTADO_GRUPOS.VISIBLE,null));
    			}
    		}
    		// Without a combo choice the first group in load order is shown, so the order of the
    		// addAll calls decides the default group.
    		if (idGrupoDelCombo==null){
    			// Sin grupos no hay grupo inicial que mostrar
    			if (this.grupos.isEmpty())
    				return null;
    			this.grupoActual = (Grupo)this.grupos.get(0);
    		}else
    			this.grupoActual = controlGrupo.getGrupo(Long.valueOf(idGrupoDelCombo));    		
    	}    	
    	return "";
	}
}
