package helpers.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.TagsHTML;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.MailSIAT;

public class HelperSumarioGrupos extends Helper {

	public HelperSumarioGrupos(Pagina pagina) {
		super(pagina);
	}

	/**
	 * Builds the whole summary page: the form and div opened by getHTMLFormulario, the group
	 * table, the buttons, then the closing tags. The calls must stay in this order so the tags
	 * nest correctly.
	 */
	public String getHTMLSumario() throws Exception {
		 
		  String html = "";
		  
		  //Formulario
		  html += getHTMLFormulario();
		  
		  //Obtengo todos los grupos a mostrar
		  html += getHTMLGruposDelSumario();
		   
		  html += getHTMLBotones();
		  
		  // Closes the form and div opened in getHTMLFormulario.
		  html += "\t   </form>\n";
		  html += "\t</div>\n";
		  
		  return html;
	 	  
	}
  
	 private String getHTMLFormulario () {
	  
		 String html = "";
		 
		 html += "\n\t<div id=\"sumarioGrupos\" style=\"overflow: auto;\">\n";
		 html += "\t  <form method=\"post\" name=\"form1\" id=\"form1\" action=\"\">\n";
		 html += "\t     <h3>Sumario</h3>\n";
		 
		 return html;
		 
	}
	
	
	private String getHTMLGruposDelSumario() throws Exception{
		
		String html = "";
		
		Vector grupos = null;
		
		// The session must hold INTERCOMISION as a Boolean. Unboxing a missing attribute throws
		// NullPointerException.
		boolean intercomision = (Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    	
		// Intercomision lists every group of the classroom; otherwise only the groups of the
		// current commission.
		if (intercomision) {
			//GRUPOS DEL AULA (INTERCOMISION) SEGUN SU ESTADO
			if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.FINALIZADO) == 0) {
				grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.FINALIZADO, false);

			} else if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
				grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, false);
			} else if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.ELIMINADO) == 0) {
				grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.ELIMINADO,	false);
			}  else {
				grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE,false);
			}

		} else {
			//GRUPOS DE LA COMISION SEGUN SU ESTADO
			if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.FINALIZADO) == 0) {
				grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(), ESTADO_GRUPOS.FINALIZADO);
				
			} else if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
				grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR);
				
			} else if (((String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.ELIMINADO) == 0) {
				grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(),	ESTADO_GRUPOS.ELIMINADO);
				
			} else {
				grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(),  ESTADO_GRUPOS.VISIBLE);
			}
			
		}
		
		
		String nombreGrupo = "";
		//guardo solo los nombres de los grupos en la sesion
		Vector nombreGrupos = new Vector();
		//guardo solo los nombres de los integrantes en la sesion
		Vector nombreIntegrantes = new Vector();
		
		// Any permission other than NINGUNO on ADMINISTRACION turns each e-mail into a send-mail
		// action. Without it the address is shown as a plain link.
		boolean permisoSecretaria = pagina.obtenerPermisoRecurso(RECURSOS.ADMINISTRACION).compareTo(TIPO_PERMISOS.NINGUNO) != 0;
		
		Enumeration enume = grupos.elements();
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia); 
		
		
		//Aqui se muestra el logo en tiempo de impresion
		html += pagina.getLogoEncabezadoImprimir();
		
		
		//Si la consulta devuelve resultados generamos el script para usar las tablas dinamicas
		if (!grupos.isEmpty()){
			//Concatenamos el scrip para generar la tabla de participantes dinamica
			String[] campos = {};
			html += jQueryUIPluginsTablas.getHTMLScriptTabla(
					"sumarioGrupo", //Identificador de la tabla
					false, //activa panel de busqueda
					false, //activa paginado
					false, //activa info
					campos,
					1,//numero de la column que se agrega la imagen
					    "", //Tamaño de la imagen
				true, //Ordenado Interno
				true, //Gestiona anchos
				true, //gestiona responsive 
				pagina.getPathRaiz(), //path raiz
				false, //Si se activan alguna de las opciones(Copy, CSV, XLS, ETC) en view admin se desactivan
				false, //Si se activan alguna de las opciones(Copy, CSV, XLS, ETC) en view guest se desactivan
				true, //Permite o nega la exportacion de pdf
				true, //Permite/ nega exportacion CVS
				true, // permite / niega imprimir
				false, //se muestra el logo
				false,
				"",
				false, //botones en el pie
			    	"",
				false,
				"");
			
			
				//Concatenamos la tabla de grupos
				html += "<table id=\"sumarioGrupo\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' > \n";  
				html += "<thead>\n";//definir el encabezado de la tabla
				html += "<tr>\n";
				html += "<th>Grupo</th>\n"; //<th> Determina que se trabaja con una celda de encabezado  
				html += "<th>N&ordm;</th>\n"; 
				html += "<th>Tipo Usuario</th>\n";
				html += "<th>Nombre y Apellido</th>\n";
				html += "<th>E-mail</th>\n"; 
				html += "</tr>\n";
				html += "</thead>\n"; //cierre del encabezado
				html += "<tbody>\n"; //abrir el cuerpo de la tabla
		

			}
		
		// recorro los grupos y obtengo los datos, para ploder mostrar la informacion ocn el sgte formato:
		//GRUPO  |  Nº  |  TIPO DE INTEGRANTE   |  NOMBRE Y APELLIDO  | EMAIL
		//   A            1          INTEGRANTE            Persona Ejemplo    persona@correo.example
		//"Nº DE LISTA"
		 while (enume.hasMoreElements()) {
		     Grupo grupo = (Grupo) enume.nextElement();
		     nombreGrupo = grupo.getNombre();
		     nombreIntegrantes = new Vector();
		     Vector participantes = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), null);
		     // The list number restarts at 1 for every group. For example, the second member of
		     // group B shows 2.
		     int cont = 1;
		         Iterator iter = participantes.iterator();
		         while (iter.hasNext()) {
		             ParticipanteComision pc = (ParticipanteComision) iter.next();
		             Participante participante = pc.getParticipante();
		             String tipoUsuario = null;
		             // A participant without a user type gets an empty label instead of aborting
		             // the whole page.
		             try {
		             tipoUsuario = participante.getTipoUsuario().getNombre();
		             }catch (Exception ex) {
		            	 ex.printStackTrace();
		            	 tipoUsuario = "";
		             }
		
		             String mailPersona = "";
		             mailPersona = participante.getPersona().getEmail(); 
		
		             html += "\t\t\t<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
		             html += "\t\t\t<td>"+escaparHTML(grupo.getNombre())+"</td>\n";
		             html += "\t\t\t<td>"+cont+"</td>\n";
		
		             //TIPO DE INTEGRANTE
		             html += "\t\t\t<td>"+pagina.nomenclaturaOTipoUsuario(pc.getTipoUsuario().getNombre(), pc.getTipoUsuario().getNombre(),false, false, null)+"</td>\n";
		
		             //Nombre completo de la persona
		             html += "\t\t\t<td>\n";
		
		             String ruta = "grupo/";
		             // Intercomision pages live one level deeper, for example
		             // "comision/grupo/grupo_perfil_integrante.jsp".
		             if (intercomision) {
		                 ruta = "comision/" + ruta;
		             }
		
		             // DONDE_VOLVER tells the profile page to come back to this summary. The group
		             // id and person id select the member shown.
		             String rutaPerfil = ruta + "grupo_perfil_integrante.jsp?" + getHTMLParametros() + "&" + PARAMETROS_PAGINAS.DONDE_VOLVER + "=" + DONDE_VOLVER.SUMARIO_GRUPO+ "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId() + "&" + "idPersona" + "=" + participante.getPersona().getId();
		             html += TagsHTML.icon(ICONO_FA.USUARIO, 1, "doRedirect('"+rutaPerfil+"')", "Ver perfil", "");
		             html += "\t\t\t    <a href=\"" + rutaPerfil + "\">" + escaparHTML(participante.getPersona().getNombreYApellido()) + " - " + escaparHTML(tipoUsuario) + "</a>\n";
		             html += "\t\t\t</td>\n";
		
		             //E-MAIL
		             html += "\t\t\t<td>\n";
		             if (permisoSecretaria) {
		                     html += "\t\t\t  <a style=\"cursor:pointer\" " + MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO, "", mailPersona+"", "", "") + ">" + escaparHTML(mailPersona) + "</a>\n";
		             } else {
		                 html += "\t\t\t  <a href=\"#\">" + escaparHTML(mailPersona) + "</a>\n";
		             }
		             html += "\t\t\t</td>\n";
		             html += "\t\t\t</tr>\n";
		             cont++;
		             nombreIntegrantes.add(participante.getPersona().getNombreYApellido());
		         }
		
		     // The key is built from the group name, so groups with the same name write to the
		     // same attribute and the last one written wins.
		     pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_Y_APELLIDOS_PARTICIPANTES_GRUPOS + nombreGrupo, nombreIntegrantes);
		     nombreGrupos.add(grupo.getNombre());
		}
		
		// Must use the same condition as the opening block above so the table is closed only when
		// it was opened.
		if (!grupos.isEmpty()) {
			html += "     </tbody>\n";
			html += "     </table>\n";
		}
		
		
	     //se agregan los nombres de los grupos a la sesion
        pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_GRUPOS, nombreGrupos);
		
		return html;
	}
	
	protected String getHTMLBotones() {
		  String html = "";
		  String estado = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		  String donde = "";
		  // ESTADO_GRUPOS must not be null here. BORRADOR gives "grupo_borradores.jsp", and
		  // VISIBLE or any other value gives "grupo.jsp".
		  if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
		   donde = "_borradores";
		  } else if (estado.compareTo(ESTADO_GRUPOS.ELIMINADO) == 0) {
		   donde = "_eliminados";
		  } else if (estado.compareTo(ESTADO_GRUPOS.FINALIZADO) == 0) {
		   donde = "_finalizados";
		  }
		  html += "\t\t<div id=\"botonesNJ\" align=\"center\">\n";  
	    html += "<br>";
		  html += "\t\t<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES +"\" type=\"button\" "
		   		 + " onClick=\"realizaSubmit('"+pagina.getPathPaginas() + "grupo" + donde + ".jsp?" + getHTMLParametros() + "',this.form)\" "
		   		 + " class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\""+ACCIONES_A_REALIZAR.VOLVER+"\" />\n";
		  
		  
		  html += "\t\t</div>\n"; 
		  return html;
		 }
	
	/**
	 * Every link from this page carries this action, so the target page knows the request came
	 * from the group summary.
	 */
	private String getHTMLParametros() {
		  return "Accion="+ACCIONES_A_REALIZAR.SUMARIO_DE_GRUPOS;
		 }

	/**
	 * Replaces the five characters that matter in element text and in quoted attribute values.
	 * Null input returns null, and string concatenation renders that as the text "null".
	 */
	private static String escaparHTML(String texto) {
		if (texto == null) {
			return null;
		}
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
