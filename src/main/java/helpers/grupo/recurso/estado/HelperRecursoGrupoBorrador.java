/*
 * Builds the HTML for the draft-groups view of a classroom or of one section as a single string,
 * with getHTMLGrupos as the entry point. It uses the inherited intercomision flag to choose which
 * draft groups to load. Groups with members and groups without members are collected separately,
 * and each list goes to its own table builder. Each builder also emits a jQuery table script whose
 * row actions depend on the inherited write-permission flags. Both builders add the row's group id
 * to a shared base of link parameters and then restore that base, so each row's links carry only
 * their own id.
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
import comun.constantes.TIPO_USUARIOS;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Specialises the inherited current-groups helper for groups in draft state. It reuses the
 * parent's form, tabs, headers and query-parameter builders, and its fields persistencia, pagina,
 * intercomision and the permission flags.
 */
public class HelperRecursoGrupoBorrador extends HelperRecursoGrupoActual {
	/**
	 * Passes the page straight to the parent, which keeps the request context that every method
	 * here reads.
	 */
	public HelperRecursoGrupoBorrador(Pagina pagina) {
		super(pagina);
	}

	/**
	 * Appends, in this order: the inherited form markup, the tabs, the heading, an optional
	 * operation notice, the member-less section, the with-members section and the general
	 * operations section. A section is skipped when its list is empty or when the viewer lacks the
	 * permission it needs.
	 */
	public String getHTMLGrupos() throws Exception{
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		ControlAula controlAula=new ControlAula(persistencia);

		String html="";

		html+=super.getHTMLFormulario();		
		html+=getHTMLPestañasGrupos("Borradores");
		
		html+="<h4>Detalle de los Grupos Borradores o en Preparaci&oacute;n - A&uacute;n no son alcanzables por sus integrantes</h4>\n\t\t";

		Participante participante=null;
		ParticipanteComision pteCom=null;
		
		// In intercomision mode the viewer is looked up as a classroom participant. Otherwise the
		// viewer is looked up as a section participant and its participant record is taken.
		// participante must resolve on both paths, because its user type is read further down.
		if(intercomision){
			participante=controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
		}
		else{
			pteCom=controlAula.getParticipanteComision(pagina.getIdComision(), pagina.getIdPersona());
			participante=pteCom.getParticipante();
		}
		
		// When the Accion request parameter is present it names the operation just performed, and
		// the parent turns it into a notice.
		if(pagina.getParameter("Accion")!=null){
			html+=super.getHTMLAdmiracionAvisoDeOperacion(pagina.getParameter("Accion"));
		}
		

		Vector grupos;	
		Vector gruposSinPartic;
		// In intercomision mode, groups with members come from the classroom query. Member-less
		// drafts are gathered from the classroom first and then from each of its sections, so that
		// list spans the whole classroom.
		if(intercomision){
			//grupos en comisiones (con integrantes)
			grupos=controlGrupo.getGruposDelAula(pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,false);
			//grupos en la intercomision (sin integrantes)
			gruposSinPartic=controlGrupo.getGruposSinParticipantes(pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,null);	
			Vector comisiones=controlAula.getComisionesDelAula(pagina.getIdAula());
			Iterator i=comisiones.iterator();
			while(i.hasNext()){
				Comision comision=(Comision)i.next();
				gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.BORRADOR,null));
			}			
		}
		else{
			//grupos en comisiones (con integrantes)
			grupos=controlGrupo.getGruposDeLaComision(pagina.getIdComision(),pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR);
			
			//grupos en la comision (sin integrantes)
			gruposSinPartic=controlGrupo.getGruposSinParticipantes(pagina.getIdAula(),ESTADO_GRUPOS.BORRADOR,null);	
			// In section mode the member-less list joins drafts scoped to the classroom with
			// drafts scoped to this section, with the classroom ones first.
			gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(),ESTADO_GRUPOS.BORRADOR,null));
		}
		
		//solo si tiene permisos y si hay grupos en la vista se muestra el menu de gestion gral
		boolean mostrarMenuGestionGral=(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0 && (!grupos.isEmpty()||!gruposSinPartic.isEmpty()));

		// Row links are relative paths into grupo/, or into comision/grupo/ in intercomision mode.
		String paginaForward="grupo/";
		if(intercomision)
			paginaForward="comision/grupo/";
		
		// True when no group has members; the parent's member-less header receives it.
		boolean conHuerfanos=grupos.isEmpty();
		
		// SECCION SIN INTEGRANTES 
		if (!gruposSinPartic.isEmpty())
		{		
			html+="    <fieldset>\n";
			html+="      <legend>Grupos en Conformaci&oacute;n - Sin Integrantes</legend>\n";		
			html+=getHTMLTablaGrpSinIntegrantes(gruposSinPartic,paginaForward,controlGrupo,participante);							
						
			//solo si Tiene permiso de escritura en el menu de Administracion muestra el mensaje			
			if(permisoEscrituraAdministracion)
				html+=super.getHTMLEncabezadoGrpSinIntegrantes(conHuerfanos);
			
			html+="    </fieldset><br>\n";		
		}
		
		//	SECCION CON INTEGRANTES 
		
		if(!grupos.isEmpty()){		
			html+="    <fieldset>\n\t\t";
			html+="      <legend>Grupos con Integrantes</legend>\n\t\t";

			html+=super.getHTMLEncabezadoGrpConIntegrantes(grupos,gruposSinPartic,"Borradores");
						
			html+=getHTMLTablaGrpConIntegrantes(grupos,controlGrupo,paginaForward);
						
			html+="   </fieldset><br/>\n"; 			
		}
			
		//GESTION GENERAL
		if(permisoEscrituraConfiguracion || permisoEscrituraAdministracion){
			html+="      <fieldset>\n\t\t";
			html+="        <legend>Operaciones generales para Grupos</legend>\n\t\t";
		
			// The count passed is the size of both lists combined, so 3 groups with members plus 2
			// member-less groups gives 5.
			html+=super.getHTMLEncabezadoGral(grupos.size()+gruposSinPartic.size(),mostrarMenuGestionGral, "Borradores");
						
			html+="   </fieldset>\n\t\t";
		}
		
		// Closes the form only after all sections, so every section's markup falls before the
		// closing tag.
		html+="</form>\n\t";
		html+="<ul></ul>\n\t";
		
		return html;
	}

	/**
	 * Builds the member-less draft table. It first writes a jQuery table script whose Modify,
	 * Delete and "Restaurar a funcionamiento" actions are passed permisoEscrituraAdministracion,
	 * then one row per group in list order.
	 */
	protected String getHTMLTablaGrpSinIntegrantes(Vector gruposSinPartic, String paginaForward, ControlGrupo controlGrupo, Participante participante) throws Exception{

		// parametrosViejo keeps the unmodified base, so parametros can be reset after each row
		// appends its own group id.
		String parametrosViejo=super.getHTMLParametrosParaIndex();
		String html="";

		String[] columnas={"Grupos","Alcance","Integrantes","Cupo","Asignar"};
 		String parametros=super.getHTMLParametrosParaIndex();
 		// The prefix ends with the group id parameter name and an equals sign but no value. It is
 		// the URL prefix handed to each table action.
 		String parametrosFunc=parametros+"&"+PARAMETROS_PAGINAS.ID_GRUPO+"=";
		
		html+=jQueryUIPluginsTablas.getHTMLScriptTabla(			
			"tablaSinIntegrantes",//idTabla
			true, //incluirVolver
			false, //conCheckbox
			true,  //conWizardEliminar
			columnas, //column info for wizard options
			0,  //posCol for wizard options
			"", //paginaAccion for wizard options	
			true, true,  //Bottons habilitados
			false, pagina.getPathRaiz(), //paginas
			false, false, 
			true, true,  true, false,
			permisoEscrituraAdministracion,//Modificar ok
			jQueryUIPluginsTablas.accionJSModificar(paginaForward+"grupo_modificar.jsp?"+parametrosFunc, "", ""),			
			permisoEscrituraAdministracion,//Eliminar ok
			jQueryUIPluginsTablas.accionJSEliminar(pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR_GRUPO+"&"+parametrosFunc, ""),
			permisoEscrituraAdministracion,
			///Nuevo Boton (mas especificos por la seccion)
			jQueryUIPluginsTablas.nuevoBoton("Restaurar a funcionamiento", jQueryUIPluginsTablas.accionJSRedireccionar("poner a trabajar", pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+"Accion"+"="+ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO+"&"+parametrosFunc, true, "Esta seguro que desea poner a trabajar el grupo"))
		);	
				
		html+="            <br>\n\t\t";
		// This table id must equal the id given to the script above so the script binds to this
		// table.
		html+="            <table width=\"100%\" id=\"tablaSinIntegrantes\" class=\""+ESTILOS_CSS.TABLAS+"\" >\n\t\t";
					
		html+=super.getHTMLTituloGrpSinIntegrantes("Borradores");			
				
		Aula aula=null;
		Enumeration enumeration=gruposSinPartic.elements();
		while(enumeration.hasMoreElements()){
			Grupo grupo=(Grupo)enumeration.nextElement();
 				
 			// Appends this row's id. For group 7 the query becomes the base, then &, the ID_GRUPO
 			// name, = and 7.
 			parametros+="&"+PARAMETROS_PAGINAS.ID_GRUPO+"="+grupo.getId();
 				
							
			html+="              <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n\t\t";
								
			// The first cell holds the group id, which lines up with column position 0 given to
			// the table script.
			html+="<td>"+grupo.getId()+"</td>";
				
			html+="               <td nowrap=\"nowrap\">";
			// The icon defaults to the closed padlock labelled private. A public description
			// switches it to the open padlock and a restricted one to the no-entry icon. Any other
			// description stays private.
			String nombreIcono=ICONO_FA.CANDADO_CERRADO;
			String textoAyuda="Grupo Privado";
			if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO)==0){
				textoAyuda="Grupo Público";
				nombreIcono=ICONO_FA.CANDADO_ABIERTO;
			}
			else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO)==0){
				textoAyuda="Grupo Restringido";
				nombreIcono=ICONO_FA.NO_DEBE_HACER;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("",  ICONO_FA.HERR_GRUPOS, nombreIcono, "red", "", textoAyuda);						
			// The name is escaped in both the title attribute and the link text. The visible text
			// is first shortened by reduceNombre with limit 45.
			html+="	              <a href=\""+paginaForward+"index.jsp?"+parametros+"\" title=\""+escaparHTML(grupo.getNombre())+"\">"+
				escaparHTML(ManejoString.reduceNombre(grupo.getNombre(),45))+"</a>\n\t\t"+						
				"               </td>\n\t\t";
				
			//alcance del grupo: el aula si es intercomision, si no su comision
			if(grupo.getIntercom()){
				aula=participante.getAula();
				super.setSizeAula(1);
			}
			else{
				aula=controlGrupo.getComisionDelGrupo(grupo.getId());
				super.setSizeComision(1);
			}
				
			html+="               <td nowrap=\"nowrap\"><div align=\"center\">";
			if(grupo.getIntercom())
				html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aula.getNombre());
			else
				html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aula.getNombre());
				
			html+="               </div></td>";							
				
			html+="                <td><div align=\"center\">No posee</div></td>\n\t\t";
						
			// The cupo cell shows the maximum number of members, or "Sin límite" when the maximum
			// equals the configured no-limit constant.
			String cupos=grupo.getMaxCantIntegr().toString(); 
					
			if(grupo.getMaxCantIntegr().intValue()==CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION)
				cupos="Sin l&iacute;mite";
				
			html+="               <td nowrap=\"nowrap\"><div align=\"center\">"+cupos+"</div></td>\n\t\t";

			//Si el grupo tiene lugar para nuevos integrantes
			if(grupo.getParticipanteComisiones().size()<grupo.getMaxCantIntegr().intValue()){
					
				if(permisoEscrituraAdministracion){//Solo si Tiene permiso en el men de administracion muestra este mensaje y hace el rediccionamiento desde la imagen
						
					html+="                <td><div align=\"center\"><a href=\""+pagina.getPathPaginas()+
						"grupo_asigna_integrantes.jsp?"+parametros+"&"+
						PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES+"="+grupo.getMaxCantIntegr()+
						"&"+PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN+"="+grupo.getId()+"\">"+TagsHTML.icon(ICONO_FA.AGREGAR_INT_GRUPO, 1, "", "Asignar integrantes", "")+"</a></div>\n\t\t"+
						"                </td>\n\t\t";
							
				}
				else{
					html+="               <td><div align=\"center\"><img src=\""+pagina.getPathRaiz()+"imagenes/imagenesNJ/agregar_quitar_gris.gif\" title=\"Asignar integrantes\" width=\"16\" height=\"16\" border=\"0\" hspace=\"0\" align=\"middle\"/>\n\t\t"+
					"                   </div>\n\t\t"+
					"               </td>\n\t\t";
				}						
			}
								
			html+="              </tr>\n\t\t";
							
			//reseteo los parametros, para agregar el id del nuevo elemento
			parametros=parametrosViejo;		
					
		}
		html+="            </table>\n\t\t";
						
		return html;
	}
	
	/**
	 * Builds the table of draft groups with members in the same way, but writes the header inline.
	 * After the permission flag it passes the Vaciar and "Restaurar a funcionamiento" buttons
	 * joined into one argument.
	 */
	protected String getHTMLTablaGrpConIntegrantes(Vector grupos, ControlGrupo controlGrupo, String paginaForward) throws Exception{
		String html="";
		String parametros=super.getHTMLParametrosParaIndex(); 		
 		String parametrosFuncTabla=parametros+"&"+PARAMETROS_PAGINAS.ID_GRUPO+"=";//todos los grupo
 		String[] columnas={"Grupos","Alcance","Integrantes","Cupo","Gestionar"};
 		
 		html+=jQueryUIPluginsTablas.getHTMLScriptTabla(			
 			"tablaConIntegrantes",//idTabla
 			true, //incluirVolver
 			false, //conCheckbox
 			true,  //conWizardEliminar
 			columnas, //column info for wizard options
 			0,  //posCol for wizard options
 			"", //paginaAccion for wizard options
 			true, true,  //Bottons habilitados
 			false, pagina.getPathRaiz(), //paginas
 			false, false, 
 			true, true,  true, false,
 			permisoEscrituraAdministracion,//Modificar ok
 			jQueryUIPluginsTablas.accionJSModificar(paginaForward+"grupo_modificar.jsp?"+parametrosFuncTabla, "", ""),			
 			permisoEscrituraAdministracion,//Eliminar ok
 			jQueryUIPluginsTablas.accionJSEliminar(pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR_GRUPO+"&"+parametrosFuncTabla, ""),
 			//NUEVOS BOTONES
 			permisoEscrituraAdministracion,
 			jQueryUIPluginsTablas.nuevoBoton("Vaciar",jQueryUIPluginsTablas.accionJSRedireccionar("vaciar de integrantes",pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+"Accion"+"="+ACCIONES_A_REALIZAR.VACIAR_GRUPO+"&"+parametrosFuncTabla,true,"Esta seguro que desea vaciar el grupo"))+
 			jQueryUIPluginsTablas.nuevoBoton("Restaurar a funcionamiento",jQueryUIPluginsTablas.accionJSRedireccionar("poner a trabajar",pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+"Accion"+"="+ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO+"&"+parametrosFuncTabla,true,"Esta seguro que desea poner a trabajar el grupo"))
		);	
					
		// The header starts with IdObj so the id column sits at position 0, matching the script's
		// column setting.
		html+="            <table width=\"100%\" id=\"tablaConIntegrantes\" class=\""+ESTILOS_CSS.TABLAS+"\" >\n\t\t";
		
		html+="              <thead>\n\t\t";
			html+="              <tr>\n\t\t";
			//cabecera
			html+="                <th><div align=\"center\">IdObj</div></th>\n\t\t";
			html+="                <th><div align=\"center\">Grupos</div></th>\n\t\t";
			html+="                <th><div align=\"center\">Alcance</div></th>\n\t\t";
			html+="                <th><div align=\"center\">Integrantes</div></th>\n\t\t";
			html+="                <th><div align=\"center\">Cupo</div></th>\n\t\t";
			html+="                <th><div align=\"center\">Gestionar</div></th>\n\t\t";
			html+="              </tr>\n\t\t";
		html+="              </thead>\n\t\t";
		html+="              <tbody>\n\t\t";
		
		Aula aulaOComisionGrupo=null;
		// The base is saved once before the loop and restored at the end of each row.
		String parametrosViejo=parametros;
		Enumeration enumeration=grupos.elements();
		
		ControlParticipanteGrupo controlParticipanteGrupo=new ControlParticipanteGrupo(persistencia);

		while(enumeration.hasMoreElements()){
			Grupo grupo=(Grupo)enumeration.nextElement();
			
			// Takes the first entry that getPersonaRolGrupo returns for this group; it is used
			// only to find the classroom of an intercomision group. It is read for every group,
			// and Vector.firstElement throws NoSuchElementException when the vector is empty, so
			// each group listed here needs at least one entry.
			ParticipanteComision pc=(ParticipanteComision)controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(),null).firstElement();

			parametros+="&"+PARAMETROS_PAGINAS.ID_GRUPO+"="+grupo.getId();

			html+="              <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\"  >\n";

			html+="               <td>"+grupo.getId()+"</td>";
			
			html+="               <td nowrap=\"nowrap\">";
			String nombreIcono=ICONO_FA.CANDADO_CERRADO;
			String textoAyuda="Grupo Privado";
			if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO)==0){
				textoAyuda="Grupo Público";
				nombreIcono=ICONO_FA.CANDADO_ABIERTO;
			}
			else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO)==0){
				textoAyuda="Grupo Restringido";
				nombreIcono=ICONO_FA.NO_DEBE_HACER;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono, "red", "", textoAyuda);		
								
			// Escaped like the other table, but the visible name is shortened with limit 55
			// instead of 45.
			html+="	              <a href=\""+paginaForward+"index.jsp?"+parametros+"\" title=\""+escaparHTML(grupo.getNombre())+"\">"+
				escaparHTML(ManejoString.reduceNombre(grupo.getNombre(),55))+"</a>\n\t\t"+	
				"               </td>\n\t\t";
			
			html+="               <td nowrap=\"nowrap\"><div align=\"center\">";
			
			if(grupo.getIntercom()){
				aulaOComisionGrupo=pc.getParticipante().getAula();
				html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aulaOComisionGrupo.getNombre());
				}
			else{
				aulaOComisionGrupo=controlGrupo.getComisionDelGrupo(grupo.getId());
				html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aulaOComisionGrupo.getNombre());
			}
			
			html+="               </div></td>";
			
			//integrantes
			html+="              <td><div align=\"center\">"+grupo.getParticipanteComisiones().size()+"</div></td>\n\t\t";
			
			//cupo
			String cupos=grupo.getMaxCantIntegr().toString();
			if(grupo.getMaxCantIntegr().intValue()==CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION)
				cupos="Sin l&iacute;mite";
			
			html+="               <td nowrap=\"nowrap\"><div align=\"center\">"+cupos+"</div></td>\n\t\t";
			
			// Unlike the member-less table, this table gives a group with no free places a "Lleno"
			// cell, for example 4 members with a maximum of 4.
			if(grupo.getParticipanteComisiones().size()<grupo.getMaxCantIntegr().intValue()){

				if(permisoEscrituraAdministracion){//Solo si Administracion redireccion desde la Imagen
					
					html+="              <td><div align=\"center\"><a href=\""+pagina.getPathPaginas()+
						"grupo_asigna_integrantes.jsp?"+parametros+"&"+
						PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES+"="+grupo.getMaxCantIntegr()+
						"&"+PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN+"="+grupo.getId()+"\">"+TagsHTML.icon(ICONO_FA.AGREGAR_INT_GRUPO, 1, "", "Asignar integrantes", "")+"</a>\n\t\t"+
						"                  </div>\n\t\t"+
						"              </td>\n\t\t";
					
				}
				else{
					html+="               <td><div align=\"center\"><img src=\""+pagina.getPathRaiz()+"imagenes/imagenesNJ/agregar_quitar_gris.gif\" title=\"Asignar integrantes\" width=\"16\" height=\"16\" border=\"0\" hspace=\"0\" align=\"middle\"/>\n\t\t"+
					"                   </div>\n\t\t"+
					"               </td>\n\t\t";
				}						
			
			}else {
				html+="                <td nowrap=\"nowrap\"><div align=\"center\">Lleno</div></td>\n\t\t";
			}
			
			html+="              </tr>\n\t\t";
			
			//reseteo los parametros, para agregar el id del nuevo elemento
			parametros=parametrosViejo;		
		}
		html+="              </tbody>\n\t\t";
		html+="            </table>\n\t\t";
		
		return html;
	}
	
	/**
	 * Escapes the five HTML-significant characters so group names can go into both element text
	 * and double-quoted attributes such as title. Null gives an empty string. Example: Tom & "B"
	 * becomes Tom &amp; &quot;B&quot;.
	 */
	private static String escaparHTML(String texto){
		if(texto==null)
			return "";
		// The builder starts at the input length and grows as entities lengthen the output; "a<b"
		// (3 characters) becomes "a&lt;b" (6 characters).
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c=texto.charAt(i);
			switch(c){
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
