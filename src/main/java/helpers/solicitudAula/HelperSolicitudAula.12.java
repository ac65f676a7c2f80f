package helpers.solicitudAula;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;

import utils.ManejoString;
import utils.TagsHTML;
import utils.js.jQueryUIPluginsTablas;

/**
 * Each call to getHTMLTablaAdministradores advances i_equipoDocenteVisible by 20. Rows built
 * afterwards take identifiers from that offset, so the admin table must be rendered before the
 * teacher table or their row ids and hidden field names would overlap.
 */
public class HelperSolicitudAula extends Helper{
	//Utilizado para Cursos jQuery
	int i_equipoDocenteVisible = 0 ;
	int size_equipoDocenteTotal = 0;
	/**
	 * Escapes the five HTML-special characters. For example a<b becomes a&lt;b. Null is returned
	 * unchanged.
	 */
	private static String escaparHTML(String texto) {
		if (texto == null)
			return null;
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
	/**
	 * Removes duplicates and keeps the first occurrence in the original order. Elements must be
	 * non-null Strings.
	 */
	private Vector obtenerListaRoles( Vector roles ){
		Vector resultado = new Vector();
		for (int i = 0; i < roles.size(); i++) {
			String rol = (String)roles.elementAt(i);
			boolean existe = false;
			for (int j = 0; j < resultado.size() && !existe; j++) {
				String valor = (String)resultado.elementAt(j);
				if( valor.compareTo(rol) == 0)
					existe=true;
			}
			if(!existe)
				resultado.add(rol);
		}		
		return resultado;
	}	
	private String getHTMLTablaAdministradores(Vector datos) throws Exception
	{
		//Administradores
		Vector apellidos = (Vector)datos.elementAt(0);
		Vector nombres = (Vector)datos.elementAt(1);
		Vector dnis = (Vector)datos.elementAt(2);
		Vector tipoDni = (Vector)datos.elementAt(3);
		Vector roles = (Vector)datos.elementAt(4);
		
		String html = "";
		int CANTIDAD_ADMINISTRADORES_POSIBLES_A_AGREGAR = 20;		 
		String display = "";
		// The header row is hidden when there are no admins to show.
		if (apellidos.size() > 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\" ";
		 
		html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAdminNuevos", false, 0, false, pagina.getPathRaiz());
	    html += ("  <table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaAdminNuevos\" width=\"100%\">\n");
	    html += ("  	<thead><tr id=\"tablaAdministradores\" " + display + ">\n");
		html +=("    <th  width='40%'   ><label>Nombre</label></th>\n");
		html +=("    <th  width='20%'   >Documento</th>\n" );
		html +=("    <th width='20%'   >Rol</th>\n" );							
		html +=("    <th  width='20%'  >Eliminar</th>\n" );	    
		html += ("</tr></thead>\n");
		int indice_exacto = 0;
		String htmlOcultos = "";
		
		// Always emits 20 slots whatever the data holds. Slots past the data are empty rows kept
		// hidden, and admins beyond the 20th are never shown.
		for (int i = 0; i < CANTIDAD_ADMINISTRADORES_POSIBLES_A_AGREGAR; i++) {
			indice_exacto = i + i_equipoDocenteVisible;
			//Obteniendo los datos para una fila
			String apellido = "", nombre = "", dni = "", tipoD = "", rol = "";
			// The five vectors in datos are read in parallel, so each needs at least as many
			// elements as apellidos.
			if( i < apellidos.size()){
				 apellido = (String)apellidos.elementAt(i);
				 nombre = (String)nombres.elementAt(i);
				 dni = (String)dnis.elementAt(i);
				 tipoD = (String)tipoDni.elementAt(i);
				 rol = (String)roles.elementAt(i);
			}
			//Obteniendo el codigo html de la fila		
			String[] retorno = getHTMLTablaDocentes_y_Administradores( indice_exacto, true, apellido, nombre, dni, tipoD, rol, new Vector() );
			//concatendo los datos			
			html += retorno[0];
			htmlOcultos += retorno[1]; 
			// The hidden field names use the loop index i, while the ADMIN_OCULTOS value carries
			// the shared identifier indice_exacto. Every slot starts with the visible marker "-5".
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADMIN_VISIBLES + i, PARAMETROS_PAGINAS.ADMIN_VISIBLES, "-5");
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADMIN_OCULTOS + i, PARAMETROS_PAGINAS.ADMIN_OCULTOS, indice_exacto + "");
			
		}
		//Cerrando y concatenando el tag de tabla
		html += (" </table>\n");
		//Agregamos tambien los datos ocultos del docente 
		html += htmlOcultos;
	//Aumento la cantidad de "docentes" visible, teniendo en cuenta que he seteado 20 filas de la tabla que contiene a los docentes
		i_equipoDocenteVisible += 20;
		
		return html;
	}
	private String getHTMLDocentesNuevosDelEquipo(Vector datos, Vector listaRoles ) throws Exception

	{
		//Docentes e invitados -------------------------------------------------------------------	
		Vector apellidos = (Vector)datos.elementAt(0);
		Vector nombres = (Vector)datos.elementAt(1);
		Vector dnis = (Vector)datos.elementAt(2);
		Vector tipoDni = (Vector)datos.elementAt(3);
		Vector roles = (Vector)datos.elementAt(4);
		
		String display = "";
		if (apellidos.size() > 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\" ";
		
		String html = "";
		int CANTIDAD_DOCENTES_POSIBLES_A_AGREGAR = 20;
		// Last identifier of the teacher table, exclusive. After one admin table the offset is 20,
		// so teacher rows are 20..39 and this is 40.
		size_equipoDocenteTotal  = CANTIDAD_DOCENTES_POSIBLES_A_AGREGAR + i_equipoDocenteVisible;



		
		// Tells the form how many row identifiers exist (admins plus teachers), so it can read
		// rows 0 up to this value.
		html += (" <input name=\"" + PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE + "\" type=\"hidden\" value=\"" + size_equipoDocenteTotal +"\" >\n");
	
		html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDocNuevos", false, 0, false, pagina.getPathRaiz());
	    html += ("  <table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaDocNuevos\" width=\"100%\">\n");
	    html += ("  	<thead><tr id=\"tablaDocentesNuevos\" "  + display + " >\n");
		html +=("    <th width='40%' ><label>Nombre</label></th>\n" );
		html +=("      <th width='20%' >Documento</th>\n" );
		html +=("      <th width='20%' >Rol</th>\n" );				
		html +=("      <th width='20%' >Eliminar</th>\n" );	
		html += ("</tr></thead>\n");
		
		int j = 0;
		// j indexes the data from 0, while i carries the offset identifier. With offset 20, data
		// element 0 goes in row 20.
		int i = i_equipoDocenteVisible;
		String htmlOcultos = "";
		//Este FOR se utilizara solo para mostrar la tabla de Docentes
		for (; i < size_equipoDocenteTotal ; i++) {
			//Obteniendo los datos para una fila
			String apellido = "", nombre = "", dni = "", tipoD = "", rol = "";
			if( j < apellidos.size()){
				 apellido = (String)apellidos.elementAt(j);
				 nombre = (String)nombres.elementAt(j);
				 dni = (String)dnis.elementAt(j);
				 tipoD = (String)tipoDni.elementAt(j);
				 rol = (String)roles.elementAt(j);
			}
			j++;
			//Obteniendo el codigo html de la fila
			String[] retorno = getHTMLTablaDocentes_y_Administradores(i, false, apellido, nombre, dni, tipoD, rol, listaRoles );
			//concatendo los datos			
			html += retorno[0];
			htmlOcultos += retorno[1]; 
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.DOCENTES_VISIBLES + i, PARAMETROS_PAGINAS.DOCENTES_VISIBLES, "-5");
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.DOCENTES_OCULTOS + i, PARAMETROS_PAGINAS.DOCENTES_OCULTOS, i + "");
			
		}
		//Cerrando y concatenando el tag de tabla
		html += (" </table>\n");
		//Agregamos tambien los datos ocultos del docente 
		html += htmlOcultos;
		return html;
	}	
	private String[] getHTMLTablaDocentes_y_Administradores(int identificador, boolean administador, 
			String apellido, String  nombre, String dni, String  tipoDni, String  rol, Vector rolesEquipoDocente) throws Exception{
		/*donde administrador :
		true : La fila sera para un Administrador
		false : La fila sera para un Docente*/
		String html = "";
		String htmlHidden = "";
		
		String display = "";
		// An empty or null surname hides the row, which keeps the unused slots invisible.
		if (apellido != null && apellido.compareTo("") != 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\"";

	//	nombres
		String htmlNombre = " <font name=\"" + "nombres" + "Equipo" + identificador + "\" " +
										" id=\"" +  "nombres" + "Equipo" + identificador + "\" >" + escaparHTML(nombre) +" " + escaparHTML(apellido) + "</font>\n"; 
	//	Documento
		String htmlDocumento = " <font name=\"" + "nroDoc" + "Equipo" + identificador + "\" " +
										" id=\"" +  "nroDoc" + "Equipo" + identificador + "\" >" + escaparHTML(tipoDni) + "  " + escaparHTML(ManejoString.agregarPuntosDelDocumento(dni))+ "</font>\n"; 
		//Campos ocultos con los datos de la fila
		htmlHidden += TagsHTML.inputHidden("apellido" + identificador, "",  apellido);
		htmlHidden += TagsHTML.inputHidden("nombres" + identificador, "",  nombre);
		htmlHidden += TagsHTML.inputHidden("tipo_doc" + identificador, "",  tipoDni);
		htmlHidden += TagsHTML.inputHidden("nroDoc" + identificador, "",  dni);
		
	      //Marca la fila como un docente nuevo
		htmlHidden += TagsHTML.inputHidden("SeleccionAntNue" + identificador, "",  "Nuevo");
		
		  //Tipo DE Rol 
    	String opciones = "";
		if( !administador ){
			boolean mostroDocente = false;
			boolean mostroColaborador = false;
			boolean mostroInvitado = false;
			//No es administrador , entonces la fila sera para un docente
			//Creando la lista de roles posibles
		     boolean selected = false;
			 // Lists each given role except ADMINISTRADOR, and selects the one equal to rol. rol
			 // must not be null here.
			 for (Iterator iter = rolesEquipoDocente.iterator(); iter.hasNext();) {
			     String tipoUsuario = (String) iter.next();
			     if ( !(tipoUsuario.compareTo( TIPO_USUARIOS.ADMINISTRADOR) == 0 )  ){
					     if( rol.compareTo(tipoUsuario) == 0 ){
					    	 selected = true;
							 opciones += "         <option selected>" + escaparHTML(tipoUsuario) + "</option>\n"; 
					     }else
							opciones += "         <option>" + escaparHTML(tipoUsuario) + "</option>\n"; 
						if( TIPO_USUARIOS.DOCENTE.compareTo(tipoUsuario) == 0 )
							mostroDocente = true;
						else
							if( TIPO_USUARIOS.COLABORADOR.compareTo(tipoUsuario) == 0 )
								mostroColaborador = true;
							else
								if( TIPO_USUARIOS.INVITADO.compareTo(tipoUsuario) == 0)
									 mostroInvitado = true;
			     }
			 }
			 //Docente queda seleccionado si no se selecciono otro rol
			if( !mostroDocente ){
				 if( !selected )
					 opciones += "         <option selected>" + TIPO_USUARIOS.DOCENTE + "</option>\n"; 
				 else
					 opciones += "         <option>" + TIPO_USUARIOS.DOCENTE + "</option>\n";
			}
			if( !mostroColaborador )
				 opciones += "         <option>" + TIPO_USUARIOS.COLABORADOR + "</option>\n";
			if( !mostroInvitado )
				opciones += "         <option>" +  TIPO_USUARIOS.INVITADO + "</option>\n";
		}else{
			 // Admin rows offer only ADMINISTRADOR, with an explicit value.
			 opciones +=  "         <option value=\"" + TIPO_USUARIOS.ADMINISTRADOR + "\" selected>" +  TIPO_USUARIOS.ADMINISTRADOR+ "</option>\n";
		}
		String htmlRol = TagsHTML.inputSelect("rol" + identificador, "", "", "", "", "", false, "", false,  opciones);		

	      //Para Remover a un docente o administrador
		  //que es una fila con dato nuevo
		String htmlBotonQuitarDocente = "";
		// The remove button calls a different script function for admins and teachers, passing the
		// row identifier.
		if( administador ){
			
			htmlBotonQuitarDocente = "<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE +
										"\"" + " type=\"button\" onClick=\"eliminarAdministrador(" + identificador + 
														")\" value=\"Eliminar administrador\">\n";
		}else{
			htmlBotonQuitarDocente = "<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE +
										"\"" + " type=\"button\" onClick=\"eliminarDocenteDelEquipoNuevo(" + identificador + 
														")\" value=\"Eliminar docente\">\n";
		}
		
		// The id "docente" plus identifier is shared by both tables. It stays unique only because
		// of the offset described above.
		html += ("  	<tr id=\"docente" + identificador + "\" " + display + " class='" + 
										ESTILOS_CSS.FILA_TABLA_AMARILLO + "' >\n");
		html += ("  	<td  width='40%'  >" + htmlNombre + "</td>\n");
		html += ("  	<td  width='20%'  >" + htmlDocumento + "</td>\n");
		html += ("  	<td width='20%'  >" + htmlRol + "</td>\n");		
		html += ("  	<td  width='20%' >" + htmlBotonQuitarDocente + "</td>\n");
		html += ("	</tr>\n");
		
		// Index 0 is the table row and index 1 its hidden inputs. Callers collect the hidden
		// inputs and append them after the closing table tag.
		String[] retorno = new String[2];
		retorno[0] = html;
		retorno[1] = htmlHidden;
		return retorno;
	
	}		
}
