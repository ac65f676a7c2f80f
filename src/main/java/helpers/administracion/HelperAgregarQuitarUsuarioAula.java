/*
 * Builds the HTML for a classroom's admin view, where staff types are added to or removed from a
 * course, and passes the removal request on to ControlCrearAula1.
 * generarHTMLAgregarQuitarUsuariosAula wraps two sections in one POST form. The add section lists
 * every non-excluded user type with a numeric field and a hidden id. The remove section is a
 * selectable table of the classroom's current participants, whose script posts the chosen
 * Participante ids. quitandoTiposDeUsuariosAlAula reads those ids back on the next request, and
 * cargandoDatosUsuarios reads the numbered add fields using the count the form carries.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Participante;
import persistencia.dominio.TipoUsuario;

import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 *
 * Esta clase se encarga de heredar los metodos inherentes de la creacion de la vista de administracion agregar y quitar usuario al curso
 *
 */
public class HelperAgregarQuitarUsuarioAula extends Helper{
	/**
	 *
	 * Constructor de la clase que recibe por parametro un objeto Pagina
	 * @param pagina
	 */
	public HelperAgregarQuitarUsuarioAula(Pagina pagina) {
		super(pagina);
	}

	/**
	 *
	 * Metodo que genera el html con las opciones para agregar y quitar usuarios de un curso.
	 * @return String html
	 * @throws Exception
	 */

	public String generarHTMLAgregarQuitarUsuariosAula() throws Exception
	{
		// The markup is built by string concatenation. If Utils.generarExcepcion returns instead
		// of throwing, the caller gets whatever HTML was built before the failure.
		String html="";
		try
		{
			// The form posts back to the current page, and it has an id and a name. The id is what
			// the removal script uses to append hidden inputs, and the name is what it uses to
			// call submit, so renaming the form breaks removal.
			html+="	  <form id=\"agregarQuitarUsuariosAula\"   name=\"agregarQuitarUsuariosAula\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" >\n";
			html+=generarHTMLAgregarUsuariosAula();
			html+=generarHTMLQuitarUsuariosAula();
			html+="</form>";

		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLAgregarQuitarUsuariosAula");
		}
		return html;
	}

	/**
	 *
	 * Metodo para generar el html con el el div con la opcion de Agregar usuarios al curso.
	 * @return String html
	 * @throws Exception
	 */
	private String generarHTMLAgregarUsuariosAula() throws Exception
	{
		String html="";
		try
		{
			html+="<h4>Agregar tipos de usuarios</h4>\n";
			html+="  <fieldset>\n";
			html+="<legend>Responsables del curso </legend>";
			html+=generarHTMLTablaTipoUsuarios();
			// Only the add section gets a submit button here. Removal is started by the table's
			// own delete action instead.
			html+=generarHTMLBoton(ACCIONES_A_REALIZAR.AGREGAR, false);
			html+="  </fieldset>";

		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLAgregarUsuariosAula");
		}
		return html;
	}

	/**
	 *
	 * Metodo para generar el html con el el div con la opcion de quitar usuarios del curso.
	 * @return String html
	 * @throws Exception
	 */
	private String generarHTMLQuitarUsuariosAula() throws Exception
	{
		String html="";
		try
		{
			html+="<br/><h4>Quitar tipos de usuarios</h4>\n";
			html+="  <fieldset>\n";
			html+="<legend>Responsables del curso </legend>";
			// The history flag is later passed negated to the table script builder, in the same
			// call as the delete script.
			html+=generarHTMLTablaQuitarTiposDeUsuarios(pagina.isHistorial());
			html+="  </fieldset>";

		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLQuitarUsuariosAula");
		}
		return html;
	}

	/**
	 *
	 * Metodo que recibe un String con el nombre de un tipo de usuario y verifica si existe en un vector de objetos Participante o TipoUsuario
	 * @param objeto
	 * @param vector
	 * @param isParticipante
	 * @param isTipoUsuario
	 * @return Boolean
	 * @throws Exception
	 */
	public static boolean existeObjectStringEnVector(String objeto,Vector vector,boolean isParticipante,boolean isTipoUsuario) throws Exception
	{
		try
		{
				// The scan stops at the first exact, case-sensitive match of compareTo; an empty
				// vector yields false. isTipoUsuario is tested after isParticipante, so its cast
				// decides the compared name when both flags are set.
				for(int i=0;i<vector.size();i++)
				{
					String objetoEnVector="";
					if(isParticipante)
					{
						objetoEnVector=	((Participante)(vector.get(i))).getTipoUsuario().getNombre();
					}
					if(isTipoUsuario)
					{
						objetoEnVector=((TipoUsuario)(vector.get(i))).getNombre();
					}
					if(objetoEnVector.compareTo(objeto)==0)
					{
						return true;
					}
				}
			return false;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,"HelperAgregarQuitarUsuarioAula.java","existeObjectStringEnVector");
		}
		return false;
	}

	/**
	 *
	 * Metodo para generar el html con la tabla usada en el div de agregar usuarios al curso.
	 * @return String html
	 * @throws Exception
	 */
	private String generarHTMLTablaTipoUsuarios() throws Exception
	{
		String html="";
		try
		{
			// Every call builds a new controller over the inherited persistencia, and
			// getTiposUsuario supplies the full list of user types to offer.
			ControlCrearAula1 controlCrearAula1= new ControlCrearAula1(persistencia);
			Vector tiposUsuario = controlCrearAula1.getTiposUsuario();
			Enumeration enumeration=tiposUsuario.elements();
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Indique la cantidad de tipos de usuarios. Si una categor&iacute;a no es utilizada dejarla en blanco o colocar 0.");
			TipoUsuario tipoUsuario;
			// id counts only the rows actually written, so the field names stay contiguous. For
			// example, ten types with seven excluded give usuario0 to usuario2 and
			// cantidadUsuarios 3.
			int id=0;
			while(enumeration.hasMoreElements())
			{
				tipoUsuario=(TipoUsuario)enumeration.nextElement();
				// The listed roles never get a quantity field, so course staff types are the only
				// ones that can be added from this form.
				if(tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.LIDER)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO)!=0
					&& tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0)
				{
					// The label shows the page's nomenclature for the type name. The visible field
					// is named tipoUsuarioN, and its paired hidden input is idUsuarioN.
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(),tipoUsuario.getNombre(),false,false, null)+":","usuario"+id,TagsHTML.inputNumber("usuario"+id, "tipoUsuario"+id, "0","0","5", "","",false,"",false,""), true, false, "");
					html+=TagsHTML.inputHidden("idUsuario"+id,"",tipoUsuario.getId().toString());
					id++;
				}
			}
			// This count tells the reading side how many numbered field pairs to loop over.
			html+=TagsHTML.inputHidden("cantidadUsuarios","",String.valueOf(id));
			return html;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaTipoUsuarios");
		}
		return html;
	}

	private String generarHTMLTablaQuitarTiposDeUsuarios(boolean historial) throws Exception
	{
		String html="";
		try
		{
			// el idObj es el id del Participante que relaciona al usuario con el aula
			ControlCrearAula1 controlCrearAula1= new ControlCrearAula1(persistencia);
			// The controller returns one Hashtable holding three entries: the classroom's types, a
			// per-type-name map of Participante vectors, and a flat vector of commission texts.
			Hashtable hashtableTiposUsuarioParticipantes = controlCrearAula1.getTiposUsuarioAula(pagina.getIdAula());
			Vector tiposUsuarioDelAula=(Vector)hashtableTiposUsuarioParticipantes.get("tiposDeUsuarios");
			Hashtable hashtableParticipanesSegunTipoUsuario=(Hashtable)hashtableTiposUsuarioParticipantes.get("participantes");
			Vector comisionesSegunTipoUsuario=(Vector)hashtableTiposUsuarioParticipantes.get("ComisionesTipoUsuario");
			Enumeration enumeration =null;

			Iterator iter=null;

			// This hidden field starts empty. The delete script fills it with the QUITAR action
			// just before it submits the form, which is how the server tells a removal post from
			// an add post.
			html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_BOTONES,"","");
			String jsEliminar="";
			{
				// agrega un input oculto por cada fila seleccionada y envia el formulario con la accion quitar
				jsEliminar+="          var count = table.rows( { selected: true } ).count();\n";
				jsEliminar+="           if(count==0){\n";
				jsEliminar+="             alert('Debe seleccionar uno o mas registros para eliminar');\n";
				jsEliminar+="           }else{\n";
				jsEliminar+="             if(confirm('\u00bfEsta seguro que desea eliminar?')){\n";
				// idObj is the value in each row's first cell, which is the Participante id, not a
				// person id. One hidden input per selected row is appended, and all of them share
				// the same name.
				jsEliminar+="             	var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
				jsEliminar+="             	var i=0;\n";
				jsEliminar+="             	for(i=0;i<data.length;i++){\n";
				jsEliminar+=" 	         	    $('#agregarQuitarUsuariosAula').append(\"<input type='hidden' name='"+PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO+"' id='"+PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO+"' value='\"+data[i]+\"'/>\"); ";
				jsEliminar+="             	}\n";
				jsEliminar+="               document.getElementById('"+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"').value = '"+ACCIONES_A_REALIZAR.QUITAR+"';\n";
				jsEliminar+="			 	document.agregarQuitarUsuariosAula.submit();\n";
				jsEliminar+="           	 }\n";
				jsEliminar+="           }\n";
			}

			String columnas[]= new String[]{"Tipo de usuario","Persona","Comisi&oacute;n","Fecha alta","Agregado por","Agregado desde"};
			// Column index 4 counts the idObj column as 0, so it points at Fecha alta and sorts it
			// as a day-first date.
			String ordenTipo=" { \"type\": \"date-euro\", targets: 4 }";
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaQuitarUsuarios", true, true, true, columnas, 1, ordenTipo, true, true, false, pagina.getPathRaiz(), true, true, true, true, true, false, false, "", !historial, jsEliminar, false, "");

			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione los usuarios que desee quitar de cada tipo de usuario y luego presione quitar.");
			html+=" <table id=\"tablaQuitarUsuarios\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >";
			html+="<thead>\n";
					html+=" <tr>\n";
						html+=" <th>idObj</th>\n";
						html+=" <th>Tipo de usuario</th>\n";
						html+=" <th>Persona</th>\n";
						html+=" <th>Comisi&oacute;n</th>\n";
						html+=" <th>Fecha alta</th>\n";
						html+=" <th>Agregado por</th>\n";
						html+=" <th>Agregado desde</th>\n";
					html+=" </tr>\n";
			html+=" </thead>\n";
			html+=" <tbody>\n";
			int cantidadParticipantes=0;

			// Rows are emitted grouped by type, in the order of the types vector, and each
			// participant of a type gets one row.
			enumeration=tiposUsuarioDelAula.elements();
			TipoUsuario tipoUsuario;
			int indCom=0;
			while(enumeration.hasMoreElements())
			{
				tipoUsuario=(TipoUsuario)enumeration.nextElement();

				String nombreyApellido="";
				// Only the webmaster and public-user types are skipped here. Leader, participant
				// and student rows therefore appear for removal, even though the add section never
				// offers those types.
				if(tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)!=0 && tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO)!=0)
				{
					Vector participantesDelTipoUsuario=(Vector)hashtableParticipanesSegunTipoUsuario.get(tipoUsuario.getNombre());
					if(participantesDelTipoUsuario==null || participantesDelTipoUsuario.isEmpty())
					{
						cantidadParticipantes=1;
					}
					else
					{
						cantidadParticipantes=participantesDelTipoUsuario.size();
					}

					// A type with no participants, or with no entry in the map, writes no row at
					// all.
					if(participantesDelTipoUsuario!=null && !participantesDelTipoUsuario.isEmpty())
					{
						iter=participantesDelTipoUsuario.iterator();
						while(iter.hasNext())
						{
							Participante participante=(Participante)iter.next();
							nombreyApellido="Sin asignar";
							if(participante.getPersona()!=null)
							{
								// A missing Persona shows as Sin asignar. Any name that is present
								// is escaped, because it is free text placed inside a table cell.
								nombreyApellido=escaparHtml(participante.getPersona().getNombreYApellido());
							}
							html+="<tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
							html+="    <td>"+participante.getId()+"</td>";
							html+="    <td><b>"+pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(),tipoUsuario.getNombre(),false,false,null)+"</b></td>\n";
							html+="<td>"+nombreyApellido+"</td>\n";
							// indCom advances once per written row. The commission vector must
							// therefore hold one entry per row, in the same type-then-participant
							// order; a shorter vector throws ArrayIndexOutOfBoundsException.
							html+=" <td>"+comisionesSegunTipoUsuario.elementAt(indCom)+"</td>\n";
							// The date and the time are formatted separately from the same
							// fechaAlta and joined with a space, which gives the day-first text
							// that the date-euro sort expects.
							html+=" <td>"+Utils.getStrSqlDate(participante.getFechaAlta())+" "+Utils.getHoraTimestamp(participante.getFechaAlta())+"</td>\n";
							html+=" <td>"+((participante.getAgregadoPor()!=null)?escaparHtml(participante.getAgregadoPor().getNombreYApellido()):"-")+"</td>\n";
							html+=" <td>"+((participante.getAgregadoDesde()!=null)?escaparHtml(participante.getAgregadoDesde()):"-")+"</td>\n";

							indCom++;
							html+="</tr>\n";
							nombreyApellido="";

						}
					}
				}
			}
			html+="</tbody>\n";
			html+="</table>\n";

		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaQuitarTiposDeUsuarios");
		}
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters before text goes into table cells.
	 * String.valueOf turns null into the text "null". For example, O'Neil <b> becomes O&#39;Neil
	 * &lt;b&gt;.
	 */
	private static String escaparHtml(Object valor)
	{
		String texto=String.valueOf(valor);
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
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

	private String generarHTMLBoton(String agregarQuitar,boolean historial) throws Exception
	{
		String html="";
		try
		{
			String disabled="";
			String onclick="";
			boolean mostrar=true;

			if(agregarQuitar.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
				disabled="";
			// The REFRESH parameter carries the current millisecond time, so the Volver URL
			// differs on each render. It sends the CANCELAR action to administracion.jsp through
			// realizaSubmit.
			String btnCancel=	"   <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">";

			if(mostrar){
				// The button's name is NOMBRE_BOTONES and its value is the action label, so
				// submitting it posts AGREGAR under the same parameter the delete script sets to
				// QUITAR.
				String btnAgr="<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" "+disabled+" "+"value=\""+agregarQuitar+"\" "+onclick+" />\n";
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(btnCancel, btnAgr);
			}
			else
				html+=btnCancel;

		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLBoton");
		}
		return html;
	}


	public String quitandoTiposDeUsuariosAlAula() throws Exception
	{
		String parE="";
		try
		{
			ControlCrearAula1 controlCrearAula1= new ControlCrearAula1(persistencia);
			// These are the Participante ids that the delete script appended, one value per
			// selected row. The whole array goes to the controller, and its returned string is
			// passed back to the caller unchanged.
			String[] participantesEliminados=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO);
			parE=controlCrearAula1.quitandoTiposDeUsuariosAula(participantesEliminados);


		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","quitandoTiposDeUsuariosAlAula");
		}
		return parE;
	}

	private Vector cargandoDatosUsuarios() throws Exception
	{
		try
		{
			int i=0;
			int cantidadUsuarios=0;
			String idAdmParam="";
			String cantidadAdmParam="";
			Vector datosAdministradores=new Vector();
			// cantidadUsuarios comes from the hidden count that generarHTMLTablaTipoUsuarios
			// writes. A missing or non-numeric value makes parseInt throw, which is then handled
			// by the catch.
			if(pagina.getParameter("cantidadUsuarios")!=null)
				cantidadUsuarios=Integer.parseInt(pagina.getParameter("cantidadUsuarios"));
			if(cantidadUsuarios==0)
				cantidadUsuarios=Integer.parseInt(pagina.getParameter("testzzz"));
			for(i=0;i<cantidadUsuarios;i++)
			{
				idAdmParam="idUsuario"+i;
				cantidadAdmParam="tipoUsuario"+i;

				String idAdm=pagina.getParameter(idAdmParam);
				String cantidadAdm=pagina.getParameter(cantidadAdmParam);

				// The result is a flat vector of alternating entries, holding a type id and then
				// its requested quantity. A pair is added only when both fields were posted, so
				// indexes never shift within a pair.
				if(idAdm!=null && cantidadAdm!=null)
				{
					datosAdministradores.addElement(idAdm);
					datosAdministradores.addElement(cantidadAdm);
				}
			}
			return datosAdministradores;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","cargandoDatosUsuarios");
		}
		return null;
	}

}
