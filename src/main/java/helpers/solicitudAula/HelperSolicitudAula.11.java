package helpers.solicitudAula;
import cliente.pagina.contenido.ContenidoBuscarPersona;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Curso;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;

public class HelperSolicitudAula extends Helper {
	/*ATRIBUTOS*/
	Curso cursoAClonar=null;
	boolean desdeUsuario=true;
	/**
	 * Running row index shared by the existing-administrator and existing-docente tables. It
	 * suffixes the rol, apellido, nombres, tipo_doc, nroDoc and SeleccionAntNue fields and the
	 * docenteN row ids, so each row's index must be unique across both tables.
	 */
	int i_equipoDocenteVisible=0;

	/**
	 * Escapes the five characters that matter in HTML text and in quoted attributes, since this
	 * markup uses both quote styles. For example, O'Brien & <x> becomes O&#39;Brien &amp;
	 * &lt;x&gt;. A null input returns null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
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

	private String getHTMLAdministradores(Vector apellidos, Vector nombres, Vector dni, Vector tiposDni, Vector rol, Vector antNue) throws Exception {
	String html="";
	html+="		<fieldset>\n";
	html+="		   <legend>Administradores</legend>\n";
	
	// This anchor name must equal the anclaBusca value below, which points back to this section.
	html+="<a name=\"ListaAdmins\" id=\"ListaAdmins\"></a>";
	ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(this.pagina);
	String paginaBuscarPersona=contenidoBuscarPersona.getPathNombrePagina();
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "CreacionAula");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ListaAdmins");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");
		
	
	String htmlEquipoAdministrativoExistente = this.getHTMLAdministradoresExistentesDelEquipo(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni, rol, antNue, true, false));
	String htmlAdministradores=this.getHTMLTablaAdministradores(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni, rol, antNue, true, true));

	// The heading is written only when the existing-team table produced markup, meaning the list
	// was not empty.
	if (htmlEquipoAdministrativoExistente.compareTo("") != 0) {
		// Names the cloned course only when coming from a user and a course is set. Otherwise a
		// generic heading is used.
		if (desdeUsuario && this.cursoAClonar!=null)
			html += " <h4><strong>Equipo Administrativo perteneciente al aula " + escaparHtml(cursoAClonar.getNombre()) + "</strong></h4>\n";
		else html += " <h4><strong>Equipo Administrativo perteneciente a la solicitud del aula" +"</strong></h4>\n";
	html+=htmlEquipoAdministrativoExistente;
	}
	html+=" <h4>Equipo Administrativo Nuevo</h4>\n";
	html+=htmlAdministradores;
	html+="  <br>\n";
	html+= " <center> <button type='button' class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' onclick=\"sbmtBusquedaAdministradorNuevo('" + paginaBuscarPersona + "')\">" + TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIOS, 1, "", "", "")+"Agregar Administrador</button> </center> \n";
	html+="		</fieldset><br/>\n";
	return html;
}


	private String getHTMLEquipoDocente() throws Exception {
	Vector apellidos=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
	Vector nombres=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
	Vector dni=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
	Vector tiposDni=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
	Vector rol=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
	Vector antNue=(Vector) this.pagina.getSession().getAttribute("AnteriorONuevoEquipoDocente");
	
	
	String html="";
	// The administrator section must be built first. It advances i_equipoDocenteVisible, so the
	// existing-docente rows continue the numbering instead of reusing the administrators' field
	// names. For example, with 2 admins the docentes start at rol2.
	String htmlEquipoAdministrativo=this.getHTMLAdministradores(apellidos,nombres,dni,tiposDni,rol,antNue);
	html+=htmlEquipoAdministrativo;
	
	html+="		<fieldset>\n";
	html+="		   <legend>Equipo Docente</legend>\n";
	// Must match the anclaBusca value ListaDocentes used in the search URL below.
	html+="<a name=\"ListaDocentes\" id=\"ListaDocentes\"></a>";
	html+="     <p><b>Los docentes que participan de una asignatura y pueden estar a cargo de comisiones.</b></p>\n";

	String htmlEquipoDocenteExistente=this.getHTMLDocentesExistentesDelEquipo(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni,rol, antNue, false, false));
	
	// Built from all roles, not only those of the existing members.
	Vector roles=this.obtenerListaRoles(rol);
	String htmlEquipoDocenteNuevo=this.getHTMLDocentesNuevosDelEquipo(this.getUsuariosSolicitud(apellidos,nombres,dni,tiposDni,rol,antNue, false, true), roles);

	ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(this.pagina);
	String paginaBuscarPersona=contenidoBuscarPersona.getPathNombrePagina();
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "CreacionAula");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ListaDocentes");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");

				if (htmlEquipoDocenteExistente.compareTo("") != 0) {
					if (desdeUsuario && this.cursoAClonar!=null)
						html += " <h4><strong>Equipo Docente perteneciente al aula " + escaparHtml(cursoAClonar.getNombre()) + "</strong></h4>\n";
					else html += " <h4><strong>Equipo Docente perteneciente a la solicitud del aula</strong></h4>\n";
				
					html+=htmlEquipoDocenteExistente;
				}
				html+=" <h4>Equipo Docente Nuevo</h4>\n";
				html+=htmlEquipoDocenteNuevo;
				html+="  <br>\n";
				html+= " <center> <button type='button' class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' onclick=\"sbmtBusquedaEquipoDocenteNuevo('" + paginaBuscarPersona + "')\">" + TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIOS, 1, "", "", "")+"Agregar Docente</button> </center> \n";
				
				html+="		</fieldset>\n";
	html+="<br>";
	return html;
}

	
	/**
	 * datos holds parallel vectors: 0 apellidos, 1 nombres, 2 dni, 3 tipoDni. Each must have at
	 * least as many String elements as apellidos.
	 */
	private String getHTMLAdministradoresExistentesDelEquipo(Vector datos) throws Exception {
	String html="";
	Vector apellidos=(Vector) datos.elementAt(0);
	Vector nombres=(Vector) datos.elementAt(1);
	Vector dni=(Vector) datos.elementAt(2);
	Vector tipoDni=(Vector) datos.elementAt(3);
	if(!(apellidos==null || apellidos.isEmpty())){
 	     html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAdminExistentes", true, 0, true,this.pagina.getPathRaiz()); 
			
	    html+="  <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaAdminExistentes\" width=\"100%\">\n";
	    html+="  	<thead><tr>\n";
		html+="<th  width='40%' >Nombre</th>\n";
		html+="<th  width='20%' >Documento</th>\n";
		html+="<th  width='20%' >Rol</th>\n";
		html+="<th  width='20%' >Eliminar</th>\n";
		html+="</tr></thead>\n"; 
		html+=" <tbody>\n";

		String htmlHidden="";
		//Imprimo La Tabla
		for(int i=0; i<apellidos.size();i++){
			
			String apellido=(String)apellidos.elementAt(i);
			String nombre=(String)nombres.elementAt(i);
			String tipoDoc=(String)tipoDni.elementAt(i);
			String numeroDoc=(String)dni.elementAt(i);
			// Every row here is marked as pre-existing. This value is submitted through the
			// SeleccionAntNue hidden field.
			String antNue="Anterior";
			
			//datos en el HTML
			String htmlNombre=" <font size=\"2\" color=\"#000000\">" + escaparHtml(nombre) + " " + escaparHtml(apellido) + "</font>\n";
			String htmlDocumento=" <font size=\"2\" color=\"#000000\">" + escaparHtml(tipoDoc) + "  " +escaparHtml(ManejoString.agregarPuntosDelDocumento(numeroDoc)) +  "</font>\n"; 
			// The only option offered is Administrador, so an existing administrator's role can
			// only be submitted as that.
			String htmlRol = TagsHTML.inputSelect("rol" + i_equipoDocenteVisible, "", "", "", "", "", false, "", false,"         <option>"+ TIPO_USUARIOS.ADMINISTRADOR+"</option>\n");
			
			//Boton para quitar el docente
			String htmlBotonQuitarDocente="<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE + "\"" + " type=\"button\" onClick=\"eliminarAdministrador(" + i_equipoDocenteVisible + ")\" value=\"Eliminar administrador\">\n";
			
			// Hidden fields are gathered separately and written after the table closes. They share
			// the row's index, so the fields and the row stay linked by number.
			htmlHidden+=TagsHTML.inputHidden("apellido"+i_equipoDocenteVisible, "", apellido);
			htmlHidden+=TagsHTML.inputHidden("nombres"+i_equipoDocenteVisible, "", nombre);
			htmlHidden+=TagsHTML.inputHidden("tipo_doc"+i_equipoDocenteVisible, "", tipoDoc);
			htmlHidden+=TagsHTML.inputHidden("nroDoc"+i_equipoDocenteVisible, "", numeroDoc);
			htmlHidden+=TagsHTML.inputHidden("SeleccionAntNue"+i_equipoDocenteVisible, "", antNue);

			
			html+="  	<tr id=\"docente"+i_equipoDocenteVisible+"\" class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n"; 
			html+="  	  <td valign=\"top\">\n"; 
			html+=htmlNombre;
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlDocumento;	
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlRol;
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlBotonQuitarDocente;
			html+="</td>\n";
			html+="	</tr>\n";
			// Increment after the row is written, so the row, its select, its button and its
			// hidden fields all use the same index.
			i_equipoDocenteVisible++;

		}

		html+=" </tbody>\n";
		html+=" </table><br/><br/>\n";
		html+=htmlHidden; // aca ponemos los hidden...
	}
	else{
		// An empty administrator list restarts numbering at 0. A non-empty one leaves the counter
		// where the previous call left it.
		i_equipoDocenteVisible=0;
	}
	return html;	
}
	
	/**
	 * Same layout as the administrator list, plus element 4: the roles vector, parallel to
	 * apellidos. Each role must be non-null because compareTo is called on it.
	 */
	private String getHTMLDocentesExistentesDelEquipo(Vector datos) throws Exception {
		String html="";
		Vector apellidos=(Vector) datos.elementAt(0);
		Vector nombres=(Vector) datos.elementAt(1);
		Vector dni=(Vector) datos.elementAt(2);
		Vector tipoDni=(Vector) datos.elementAt(3);
		Vector roles=(Vector) datos.elementAt(4);
		Vector rolesEquipoDocente=obtenerListaRoles(roles);
		
		
		if(!(apellidos==null || apellidos.isEmpty())){

	     	html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDocExistentes", true, 0, true,this.pagina.getPathRaiz()); 
				
		    html+="  <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaDocExistentes\" width=\"100%\">\n";
		    html+="  	<thead><tr>\n";
			html+="<th width='40%' >Nombre</th>\n";
			html+="<th width='20%' >Documento</th>\n";
			html+="<th width='20%' >Rol</th>\n";
			html+="<th width='20%' >Eliminar</th>\n";
			html+="</tr></thead>\n"; 
			html+=" <tbody>\n";

			
			String htmlHidden="";
			//Imprimo La Tabla
			for(int i=0; i<apellidos.size();i++){
				
				String apellido=(String)apellidos.elementAt(i);
				String nombre=(String)nombres.elementAt(i);
				String tipoDoc=(String)tipoDni.elementAt(i);
				String numeroDoc=(String)dni.elementAt(i);
				String rol=(String)roles.elementAt(i);
				String antNue="Anterior";
				
				//datos en el HTML
				String htmlNombre=" <font size=\"2\" color=\"#000000\">" + escaparHtml(nombre) + " " + escaparHtml(apellido) + "</font>\n";
				String htmlDocumento=" <font size=\"2\" color=\"#000000\">" + escaparHtml(tipoDoc) + "  " +escaparHtml(ManejoString.agregarPuntosDelDocumento(numeroDoc)) +  "</font>\n";
				String opciones = "";
				
				// Opciones del rol: los roles del equipo y luego los basicos que falten
				boolean mostroDocente = false;
				boolean mostroColaborador = false;
				boolean mostroInvitado = false;
				boolean selected=false;
				// The current role is marked selected wherever it appears among the team's roles.
				// Docente, Colaborador and Invitado are also tracked so they are not listed twice.
				for (Iterator j = rolesEquipoDocente.iterator(); j.hasNext();) {
					String tipoUsuario = (String)j.next();
					if (rol.compareTo(tipoUsuario) == 0) {
						selected=true;
						opciones += "         <option selected>"+ escaparHtml(tipoUsuario) + "</option>\n";
					} else {
						opciones += "         <option>"+ escaparHtml(tipoUsuario) + "</option>\n";
					}
					
					if (TIPO_USUARIOS.DOCENTE.compareTo(tipoUsuario)==0) {
						mostroDocente = true;
					} else if (TIPO_USUARIOS.COLABORADOR.compareTo(tipoUsuario)==0) {
						mostroColaborador = true;
					} else if (TIPO_USUARIOS.INVITADO.compareTo(tipoUsuario)==0) {
						mostroInvitado = true;
					}
				}
				
				// Docente becomes the default selection only when it was not already listed and
				// the current role matched nothing. For example, with team roles [Tutor] and rol
				// Docente, Tutor is unselected and Docente is appended as selected.
				if (!mostroDocente){
					if (!selected)
						opciones += "         <option selected>"+ TIPO_USUARIOS.DOCENTE+"</option>\n";
					else 
						opciones += "         <option>"+ TIPO_USUARIOS.DOCENTE+"</option>\n";
				}
				// Colaborador and Invitado are appended unselected. If the current role matched
				// nothing and Docente was already listed, no option carries selected.
				if (!mostroColaborador) 
					opciones += "         <option>"+ TIPO_USUARIOS.COLABORADOR +"</option>\n";
				if (!mostroInvitado) 
					opciones += "         <option>"+ TIPO_USUARIOS.INVITADO+"</option>\n";
				String htmlRol = TagsHTML.inputSelect("rol" + i_equipoDocenteVisible, "", "", "", "", "", false, "", false,opciones);

				
				//Boton para quitar el docente
				String htmlBotonQuitarDocente="<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE + "\"" + " type=\"button\" onClick=\"eliminarDocenteExistente(" + i_equipoDocenteVisible + ")\" value=\"Eliminar docente\">\n";
				
				htmlHidden+=TagsHTML.inputHidden("apellido"+i_equipoDocenteVisible, "", apellido);
				htmlHidden+=TagsHTML.inputHidden("nombres"+i_equipoDocenteVisible, "", nombre);
				htmlHidden+=TagsHTML.inputHidden("tipo_doc"+i_equipoDocenteVisible, "", tipoDoc);
				htmlHidden+=TagsHTML.inputHidden("nroDoc"+i_equipoDocenteVisible, "", numeroDoc);
				htmlHidden+=TagsHTML.inputHidden("SeleccionAntNue"+i_equipoDocenteVisible, "", antNue);

				
				html+="  	<tr id=\"docente"+i_equipoDocenteVisible+"\" class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n"; 
				html+="  	<td>\n"; 
				html+=htmlNombre;
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlDocumento;	
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlRol;
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlBotonQuitarDocente;
				html+="</td>\n";
				html+="	</tr>\n";
				i_equipoDocenteVisible++;

			}
			html+=" </tbody>\n";
			html+=" </table><br/><br/>\n";
			html+=htmlHidden; // aca ponemos los hidden...

		}
		return html;	
	}

	

}
