package helpers.datosPersonales;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Persona;
import utils.Utils;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class HelperSeguimientoUsuario extends Helper {

	/**
	 * Devuelve un string HTML con información sobre la participacion del docente en recursos de tipo Comunicacion
	 * en el aula, en sus comisiones y en sus grupos.
	 * @param comisiones comisiones a listar
	 * @param persona docente consultado
	 * @param idAula id del aula
	 * @param idCom id de la comisión
	 * @param grupos grupos a listar
	 * @return el HTML generado
	 * @throws Exception
	 */
	private String getHTMLDatosDocente_Comunicaciones(Vector comisiones, Persona persona,Long idAula,Long idCom,Vector grupos) throws Exception{
		String html="";
		try {
		Aula  aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
		// The section opens if news or FAQ is enabled on the aula or the commission, but the
		// calendar only counts when enabled on the aula. Each row below checks again, so the table
		// can render with headers and no rows.
		if(existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idAula) || existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idCom) ||
			existeHerramientaAula(TIPO_RECURSO.FAQ,idAula)  || existeHerramientaAula(TIPO_RECURSO.FAQ,idCom) || 
			existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idAula) 
				){
			html+=" <li><h4><b>Comunicaciones</b></h4>\n" ;
			
		
		// The id given to the script must equal the table id below, so the script can find its
		// table.
		html+=this.getHTMLScriptTabla("DocenteComunicaciones",0,false,new String[]{});
		html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicaciones\" width=\"100%\" >\n";
		html+="  <thead>\n";
		html+="   <tr>\n";
		
		html+="    <th width=\"70%\"><div align=\"center\">Tipo de comunicación</div></th>\n";
		html+="    <th width=\"30%\"><div align=\"center\">Subidos por el usuario / Totales</div></th>\n"; 
		html+="   </tr>\n";
		html+="  </thead>\n";
		html+="  <tbody>\n";
		if((existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idAula) || existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idCom)) && (aula.getNovedad()!=null)) {
			
			// Index 0 is what this person posted and index 1 is the total, matching the "user /
			// total" header.
			int [] datos = getCantidadComunicaciones(aula.getNovedad(),persona.getId());
			html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="    <td>"+RECURSOS.NOTICIAS+"</td>\n";
			html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			html+="  </tr>\n";
		}
    	if((existeHerramientaAula(TIPO_RECURSO.FAQ,idAula)  || existeHerramientaAula(TIPO_RECURSO.FAQ,idCom)) && (aula.getFaq()!=null)) {
			
			int [] datos = getCantidadComunicaciones(aula.getFaq(),persona.getId());
			html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="    <td>"+RECURSOS.FAQ+"</td>\n";
			html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			html+="  </tr>\n";
		}
    	// The two calendar rows need the aula's calendar, but the personal-events row only needs
    	// the tool enabled on the aula.
    	if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idAula)) { 
    		if((aula.getCalendario()!=null)) {
				
				int [] datos = getCantidadComunicaciones(aula.getCalendario(),persona.getId());
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>"+RECURSOS.CALENDARIO+"</td>\n";
				html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
				html+="  </tr>\n";
				
				int [] evsProg = getCantidadEventosProgs(aula.getCalendario(),persona.getId());
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>"+RECURSOS.CALENDARIO+" Eventos Automáticos</td>\n";
				html+="    <td><center>"+evsProg[0]+" / "+evsProg[1]+"</center></td>\n";
				html+="  </tr>\n";
			}
    		// Personal events are counted even when the aula has no calendar. They belong to this
    		// person by the filter, so the row shows the same count on both sides, for example 4 /
    		// 4.
    		Vector comunicacionesPersonales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && comunicacion.id==null && persona.id==" + persona.getId());
    		html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
    		html+="    <td>"+RECURSOS.CALENDARIO+" Eventos personales</td>\n";
    		html+="    <td><center>"+comunicacionesPersonales.size()+" / "+comunicacionesPersonales.size()+"</center></td>\n";
    		html+="  </tr>\n";
		}
		html+="  </tbody>\n";
		html+="   </table><br/>\n";
		
		html+=" </li>";
		}
		//Pizarron de comisiones
		if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom) || existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom) ){
			html+=" <li><h4><b>Comunicaciones en mis comisiones</b></h4>\n";
			html+=this.getHTMLScriptTabla("DocenteComunicacionesComs",0,false,new String[]{});
			html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicacionesComs\" width=\"100%\" >\n";
			html+="  <thead>\n";
			html+="   <tr>\n";
			html+="    <th width=\"55%\"><div align=\"center\">Comision</div></th>\n";
			// Header columns and the cells in each row are gated by the same checks on idCom. Keep
			// them in step, or the cell count stops matching the header.
			if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom)){
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.PIZARRON+"</div></th>\n";
			}
			if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom)){
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+"</div></th>\n";
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+" Ev. Automáticos </div></th>\n";
			}
			html+="   </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			for(int i=0;i<comisiones.size();i++) {
				Comision com =(Comision)comisiones.elementAt(i);
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>Calendario Comisión: "+escaparHtml(com.getNombre())+"</td>\n";
				// The tool check uses idCom for every commission in the list, not each
				// commission's own id. Only whether the commission's resource exists varies per
				// row.
				if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom)){
					if(com.getPizarron()!=null){
						int[] datosPizarron= getCantidadComunicaciones(com.getPizarron(),persona.getId());
						html+="    <td><center>"+datosPizarron[0]+" / "+datosPizarron[1]+"</center></td>\n";
					}else{
						html+="    <td><center>-</center></td>\n";
					}
				}
				if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom)){
					if(com.getCalendario()!=null){
						int[] datosCalend= getCantidadComunicaciones(com.getCalendario(),persona.getId());
						int[] datosEvsProg= getCantidadEventosProgs(com.getCalendario(),persona.getId());
						html+="    <td><center>"+datosCalend[0]+" / "+datosCalend[1]+"</center></td>\n";
						html+="    <td><center>"+datosEvsProg[0]+" / "+datosEvsProg[1]+"</center></td>\n";
					}else{
						html+="    <td><center>-</center></td>\n";
						html+="    <td><center>-</center></td>\n";
					}
				}
				html+="  </tr>\n";
			}
			html+="  </tbody>\n";
			html+="   </table><br/>\n";
			
			html+=" </li>"; 
		}
		//Grupos
		if(grupos.size()>0) {
			// These flags are ORed across all groups, so a column appears when at least one group
			// has the tool. Groups without it still fill the cell, which keeps every row aligned
			// with the header.
			boolean existeAnotador=false;
			boolean existeCalendario=false;
			for(int i=0;i<grupos.size();i++) {
				Grupo gr =(Grupo)grupos.elementAt(i);
				existeAnotador=existeAnotador || existeHerramientaAula(TIPO_RECURSO.GRUPO_ANOTADOR,gr.getId());
				existeCalendario=existeCalendario || existeHerramientaAula(TIPO_RECURSO.CALENDARIO,gr.getId());
			}
			if(existeAnotador || existeCalendario ){
				html+=" <li><h4><b>Comunicaciones en mis grupos</b></h4>\n";
				html+=this.getHTMLScriptTabla("DocenteComunicacionesGrupos",0,false,new String[]{});
				html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicacionesGrupos\" width=\"100%\" >\n";
				html+="  <thead>\n";
				html+="   <tr>\n";
				html+="    <th width=\"55%\"><div align=\"center\">Comision</div></th>\n";
				if(existeAnotador){
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.ANOTADOR+"</div></th>\n";
				}
				if(existeCalendario){
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+"</div></th>\n";
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+" Ev. Automáticos </div></th>\n";
				}
				html+="   </tr>\n";
				html+="  </thead>\n";
				html+="  <tbody>\n";
				for(int i=0;i<grupos.size();i++) {
					Grupo gr =(Grupo)grupos.elementAt(i);
					
					html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					// Names come from stored data and are escaped before going into the cell.
					html+="    <td>Calendario Grupo: "+escaparHtml(gr.getNombre())+" "+escaparHtml(gr.getEstadoGrupo().getDescripcion())+"</td>\n"; 
					if(existeAnotador) {
					if(existeHerramientaAula(TIPO_RECURSO.GRUPO_ANOTADOR,gr.getId())){
						if(gr.getAnotador()!=null){
							int[] datosPizarron= getCantidadComunicaciones(gr.getAnotador(),persona.getId());
							html+="    <td><center>"+datosPizarron[0]+" / "+datosPizarron[1]+"</center></td>\n";
						}else{
							html+="    <td><center>-</center></td>\n";
						}
					}else {
						html+="    <td><center>Desabilitado</center></td>\n";
					}
					}
					if(existeCalendario) {
					if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,gr.getId())){
						if(gr.getCalendario()!=null){
							int[] datosCalend= getCantidadComunicaciones(gr.getCalendario(),persona.getId());
							int[] datosEvsProg= getCantidadEventosProgs(gr.getCalendario(),persona.getId());
							html+="    <td><center>"+datosCalend[0]+" / "+datosCalend[1]+"</center></td>\n";
							html+="    <td><center>"+datosEvsProg[0]+" / "+datosEvsProg[1]+"</center></td>\n";
						}else{
							html+="    <td><center>-</center></td>\n";
							html+="    <td><center>-</center></td>\n";
						}
					}else {
						// The calendar spans two columns, regular and automatic events, so a
						// disabled calendar emits two cells.
						html+="    <td><center>Desabilitado</center></td>\n";
						html+="    <td><center>-</center></td>\n";
					}
					}
					html+="  </tr>\n";
				}
				html+="  </tbody>\n";
				html+="   </table><br/>\n";
				
				html+=" </li>"; 
			}
		}
		} catch (Exception ee) {
			// On failure the exception is handed to Utils and the HTML built up to that point is
			// returned.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLDatosDocente_Comunicaciones");
		}
		
		return html;
	}

	// Escapes the five HTML-significant characters so text can be placed in element content or
	// attributes, for example "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Null input is
	// returned as null.
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		// Output is at least as long as the input, so its length is a lower bound for the buffer.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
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
	
}
