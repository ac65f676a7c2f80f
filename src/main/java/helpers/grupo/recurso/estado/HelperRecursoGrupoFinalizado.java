/*
 * Builds the HTML for the finished-groups tab as a single string: the tab strip, a form with a
 * summary button, and a scripted table of every group in ESTADO_GRUPOS.FINALIZADO, or an info
 * alert when the list is empty. The inherited intercomision flag selects whether groups come from
 * the whole aula or from the current comision, and it also sets the scope wording and the link
 * folder. Rows are filled through ControlGrupo and ControlParticipanteGrupo on the inherited
 * persistencia. The only action passed to the table script is a restore-to-working button that
 * redirects to grupo_confirma_operacion.jsp.
 */
package helpers.grupo.recurso.estado;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_GRUPOS;

import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.ParticipanteComision;

import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperRecursoGrupoFinalizado extends HelperRecursoGrupoActual {

	public HelperRecursoGrupoFinalizado(Pagina pagina) {
		super(pagina);
	}

	/**
	 * Devuelve el HTML correspondiente a la pestaña de grupos finalizados.
	 */
	public String getHTMLGrupos() throws Exception {
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Vector grupos;
		String parametros, parametrosFunc, texto, parametrosViejo;
		String paginaForward = "grupo/";
		String alcance = "comisi&oacute;n";
		
		String solicitud = "";			
		solicitud += getHTMLPestañasGrupos("Finalizados");
		
		solicitud += "  <form method=\"post\" name=\"recursoGrupo\" id=\"editar\">\n\t\t";
		solicitud += "<h4>Detalle de los Grupos Terminados o Finalizados</h4>\n\t\t";
			
		if(this.intercomision){			
			alcance = "materia o aula";			
		} 
		
		// Base query string, copied to parametrosViejo so the row loop can add one group id per
		// link and then undo it.
		parametros = super.getHTMLParametrosParaIndex();
						
		// Intercomision reads all finished groups of the aula (with false as the third argument);
		// otherwise it reads only those of the current comision inside that aula.
		if(this.intercomision){
			grupos = controlGrupo.getGruposDelAula(this.pagina.getIdAula(), ESTADO_GRUPOS.FINALIZADO, false);			
		}else{
			grupos = controlGrupo.getGruposDeLaComision(this.pagina.getIdComision(), this.pagina.getIdAula(), ESTADO_GRUPOS.FINALIZADO);						
		}
		
		if(intercomision){			
			paginaForward = "comision/grupo/";						
		}	
		
		parametrosViejo = parametros;
		
		// The leading space lets texto follow "Estos son grupos" and "No existen grupos" without
		// extra spacing.
		texto=" que han cumplido un ciclo dentro de la "+alcance;

		if (!grupos.isEmpty()) {
			solicitud += "    <fieldset>\n\t\t";
			solicitud += "      <legend>Estos son grupos "+texto+"</legend>\n\t\t";
			
			// Built from parametros before any row is processed, so the summary page gets no group
			// id.
			solicitud += "   "
					+ TagsHTML.botonSubmenu(
							"",
							"",
							"",
							ICONO_FA.HERR_GRUPOS,
							"Sumario de todos los  grupos",
							"doRedirect('"+ this.pagina.getPathPaginas() + "grupo_sumario.jsp?"+parametros+"')",
							false, "") + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Sumario"
									, "Permite obtener un detalle listando cada uno de los grupos y sus integrantes; para ser exportado a un tipo de achivo que desee.")
							
					+ "<br/><br/>" + "\n";
				
			// Ends with an empty ID_GRUPO value and is used by the single restore action below,
			// after its Accion parameter.
			parametrosFunc = parametros + "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=";				
												
			// Four titles for the scripted columns; the markup adds a leading IdObj header, so the
			// table has five.
			String[] columnas = { "Grupos", "Alcance", "Integrantes",
					"Cupo" };
			
			// The table id "gruposFinalizados" is repeated on the table element below, and both
			// must stay equal. The one button confirms with its message before redirecting with
			// ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO.
			solicitud += jQueryUIPluginsTablas.getHTMLScriptTabla(
					"gruposFinalizados", true, false, true, columnas,
					0, "", true, true, false,
					this.pagina.getPathRaiz(), false, false, true, true,
					true, false, false, "", false, "", permisoEscrituraAdministracion,
							
					jQueryUIPluginsTablas
							.nuevoBoton(
									"Restaurar a funcionamiento",
									jQueryUIPluginsTablas
											.accionJSRedireccionar(
													"poner a trabajar",
													this.pagina
															.getPathPaginas()
															+ "grupo_confirma_operacion.jsp?"
															+ "Accion"
															+ "="
															+ ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO
															+ "&"
															+ parametrosFunc,
													true,
													"Esta seguro que desea poner a trabajar el grupo")));
			
			solicitud += "            <table width=\"100%\" id=\"gruposFinalizados\" class=\"" + ESTILOS_CSS.TABLAS + "\" >\n\t\t";
			solicitud += "             <thead>\n\t\t";
			solicitud += "             <tr>\n\t\t";			
			solicitud += "               <th><div align=\"center\">IdObj</div></th>\n\t\t";			
			solicitud += "               <th><div align=\"center\">Grupos</div></th>\n\t\t";
			solicitud += "               <th><div align=\"center\">Alcance</div></th>\n\t\t";
			solicitud += "               <th><div align=\"center\">Integrantes</div></th>\n\t\t";
			solicitud += "               <th><div align=\"center\">Cupo</div></th>\n\t\t";
			solicitud += "             </tr>\n\t\t";
			solicitud += "             </thead>\n\t\t";

			solicitud += "             <tbody>\n\t\t";
			
			Aula aulaOComisionGrupo = null;
			Grupo grupo;
			ParticipanteComision pc;
			Enumeration enumeration = grupos.elements();			
			ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
			
			while (enumeration.hasMoreElements()) {
				grupo = (Grupo) enumeration.nextElement();
				// The first person-role entry of the group gives the participant whose aula is
				// shown when the group is intercom.
				pc = (ParticipanteComision) controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), null).firstElement();
				// Per-row link query: with base "x=1" and group 12 it becomes "x=1&ID_GRUPO=12",
				// and it is restored at the end of the loop body.
				parametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId();

				solicitud += "             <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n\t\t";
				
				solicitud += "               <td>"+grupo.getId()+"</td>";
				solicitud += "               <td nowrap=\"nowrap\">";
												
				// Private lock and text are the defaults, and they are replaced when the type
				// description matches PUBLICO or RESTRINGIDO.
				String nombreIcono2 = ICONO_FA.CANDADO_CERRADO;
				String textoAyuda = "Grupo Privado";
				
				if (grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) == 0){
					textoAyuda = "Grupo Público"; 
					nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
				} else if (grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) == 0){
					textoAyuda = "Grupo Restringido";
					nombreIcono2 = ICONO_FA.NO_DEBE_HACER;					 
				}
				
				solicitud += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS,nombreIcono2,"red","",textoAyuda);
				
				// The visible name goes through reduceNombre with a limit of 45, and the title
				// attribute holds the full name; both are escaped.
				solicitud += "	              <a href=\""+ paginaForward +"index.jsp?"+parametros+"\" title=\""+ escaparHtml(grupo.getNombre()) +"\">"+escaparHtml(ManejoString.reduceNombre(grupo.getNombre(),45))+"</a>\n\t\t";
				solicitud += "               </td>\n\t\t";
				solicitud += "               <td nowrap=\"nowrap\"><div align=\"center\">";

				// Scope comes from the participant's aula for intercom groups, and from
				// getComisionDelGrupo otherwise.
				if(grupo.getIntercom()){					
					aulaOComisionGrupo = pc.getParticipante().getAula();						
					solicitud += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA,"blue","Alcance",aulaOComisionGrupo.getNombre());	
				}else{
					aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());						
					solicitud += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES,"blue","Alcance",aulaOComisionGrupo.getNombre());
				}
				
				solicitud += "               </div></td>";

								
				solicitud += "               <td><div align=\"center\">"+grupo.getParticipanteComisiones().size()+"</div></td>\n\t\t";

				String cupos = grupo.getMaxCantIntegr().toString();
				// The configured sentinel for unlimited size is rendered as "Sin l&iacute;mite"
				// instead of the number.
				if(grupo.getMaxCantIntegr().intValue() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION){
					cupos = "Sin l&iacute;mite";
				}
				
				solicitud += "               <td nowrap=\"nowrap\"><div align=\"center\">"+cupos+"</div></td>\n\t\t";

				solicitud += "             </tr>\n\t\t";

				// Resets the query so ids do not pile up across rows.
				parametros = parametrosViejo;

			} // end while
						

			solicitud += "             </tbody>\n\t\t";
			solicitud += "            </table>\n\t\t";
			solicitud += "    </fieldset>\n\t\t";
		} else {
			// An empty list produces just this alert, with no summary button and no table.
			solicitud += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("No existen grupos"+ texto, "");
		}

		solicitud += "  </form>\n\t";
		solicitud += "</ul>\n\t\t";
		
		return solicitud;

	}

	/**
	 * Escapes & < > " and ' for safe use in text and quoted attributes; for example  <b>  becomes
	 * &lt;b&gt; . A null input is returned unchanged.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return texto;
		}
		// Capacity starts at the input length, since escapes only grow the text.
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
