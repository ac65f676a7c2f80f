/*
 * Builds the form that assigns a chosen person to one or more course rooms and commissions, and
 * processes what that form submits. generarHTMLBusquedaUsuariosAulas emits the form and its first
 * numbered block through generarHTMLSeleccionCurso, which nests the room select from
 * generarHTMLAulas, the commission select from generarHTMLSeleccionComision and
 * generarHTMLSelectComisiones, and a link that asks an ajax page for block nro+1.
 * asignarPersonaEnAulas later reads the fields suffixed _1 up to cantidadAulas, hands each marked
 * block to ControlAsignaPersona, and leaves the notification mail data in the session. The numeric
 * suffix is the only link between rendering and reading, so field names on both sides must stay in
 * step.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.TipoUsuario;

import server.secretaria.aula.ControlAsignaPersona;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperAsignaPersona 
	extends Helper 
{
	/**
	 * Controller used for assignments and lookups; the no-argument constructor leaves it null, so
	 * the methods that call it need the Pagina constructor.
	 */
	ControlAsignaPersona ctrlAsignaPersona = null;
	
	
	public HelperAsignaPersona()
	{
		super();
	}
	
	public HelperAsignaPersona(Pagina pagina)
	{
		super(pagina);
		// The controller works on the same persistencia as this helper.
		this.ctrlAsignaPersona = new ControlAsignaPersona(this.persistencia);
	}
	
	/**
	 * asociar la persona capturada en el html con las aulas seleccionadas
	 * */
	public void asignarPersonaEnAulas ()
		throws Exception
	{
		try
		{
			// The person id comes from the hidden input_usr field that
			// generarHTMLBusquedaUsuariosAulas renders.
			String idPersona = this.pagina.getParameter("input_usr");
			
			String cantidadAulas = this.pagina.getParameter("cantidadAulas"); 
			// A missing or non-numeric count makes parseInt throw, and the catch below passes that
			// to Utils.generarExcepcion before any assignment is made.
			int cantAulas = Integer.parseInt(cantidadAulas);
			String cuerpo = "Ud. ha sido agregado a las siguientes aulas\n\n";                        
			
			// Blocks are numbered from 1, matching the nro given to generarHTMLSeleccionCurso; a
			// count of 0 skips the loop and leaves only the header in cuerpo.
			for(int nro=1; nro<=cantAulas; nro++)
			{
				String asociar = 
					this.pagina.getParameter("asociarPersonaAula_" + nro);
				String idAula = 
					this.pagina.getParameter("idAulaSel_" + nro);
				String idComision =
				    this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION + "_" + nro);
				String idTipoUsuario = 
					this.pagina.getParameter("idTipoUsuario_" + nro);				

				String [] retorno = null;				
				// asociar is the hidden "si" marker each rendered block carries; if a numbered
				// block's fields were not posted, asociar is null and compareTo throws, ending the
				// whole loop.
				if(asociar.compareTo("si") == 0)
				{
					retorno = 
						this.ctrlAsignaPersona.asignarPersona(
								idPersona, idAula, idComision, idTipoUsuario, this.pagina.getIdPersona());
				}
				// A first element of "S" means the assignment succeeded, and its second element is
				// added to the mail body; with two successful blocks the body is the header
				// followed by both texts, each ending in a blank line.
				if(retorno != null && retorno[0].compareTo("S") == 0)  
				{
					cuerpo += retorno[1] + "\n\n";
				}
			}
			
			Vector personasNotificar = new Vector();
			personasNotificar.add(new Long(idPersona));
			
			//mandar un mail, usuario registrado al campus
			Aula campus = 
				(Aula) this.persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Organizacion", 
						"nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
			// These session attributes carry the notification for later use: its type, the campus
			// aula id, the recipient ids, the subject and the body built above.
			this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "AltaAula");
            this.pagina
				.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, campus.getId());
			this.pagina
				.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
			this.pagina
				.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Alta a un aula ");
			this.pagina
				.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion
				(ee, this.getClass().getSimpleName() + ".java",
				 "asignarPersonaEnAulas");
		}
	}

	public String generarHTMLBusquedaUsuariosAulas()
	throws Exception
	{
		String html = "";
		
		try
		{
			// The form posts back to the current content page with Accion set to ACEPTAR.
			html += "        <form " +
						"method=\"post\" " +
						"name=\"asignarPersona\" " +
						"id=\"asignarPersona\" " +
						"action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + 
								"&" + "Accion" + 
								"=" + ACCIONES_A_REALIZAR.ACEPTAR + "\">\n";
			
			// Starts at 1 because exactly one room block is rendered below.
			html += TagsHTML.inputHidden("cantidadAulas","","1");
			html += TagsHTML.inputHidden("inputOcultoID","","");
			html += TagsHTML.inputHidden("inputOcultoNombre","","");
			
			html += "            <fieldset>\n";
			html += "            <legend>Seleccione la persona </legend>\n";			    
		    html += TagsHTML.inputHidden("input_usr","","");
		   			
			// The Buscar button passes the ids of the hidden input_usr and the visible select_usr
			// text field to sbmtBusqueda.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
												false, "", "", "Persona", "paginaBusqueda",
												TagsHTML.inputText(
														"select_usr", "","","","","",true,"",true,false),
												true,true,
												" <input name=\"paginaBusqueda\" id=\"paginaBusqueda\"" +
                                                " type=\"button\"" +
												" class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "'" +
                                                " value=\"Buscar...\"" +
		                                        " onClick=\"sbmtBusqueda" +
		                                        "('input_usr','select_usr')\" >");
			html += "                </td>";

			html += "            </fieldset>\n";
			html += "                    <br/>\n";
			html += "            <fieldset><legend>Cursos donde será insertado</legend>";
			// Only block 1 is rendered here; further blocks come from the add link each block
			// carries.
			html += this.generarHTMLSeleccionCurso(1);	 
			
			html += "            </fieldset><br/>\n";
			
			// Volver submits to administracion.jsp with Accion2 set to CANCELAR, while Guardar
			// hands the form to realizaSubmitAsignarUsuario.
			html += 
			  UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						"<input " +
		                    "name=\"btnCrear\" " +
		                    "type=\"button\" " + 
		                    " class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" " +
		                    "id=\"btnCrear\" " +
		                    "value=\"Volver\" " +
		                    "onClick=\"realizaSubmit" +
		                    "('" + this.pagina.getPathPaginas() + "administracion.jsp?" + 
                                "&" + "Accion2" + 
                                     "=" + ACCIONES_A_REALIZAR.CANCELAR + "'" +
                               ",this.form);\" />",
						
                        "<input " +
                            "name=\"btnCrear\" " +
                            "type=\"button\" " + 
                            "class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " +
                            "id=\"btnCrear\" " +
                            "value=\"Guardar\" " +
                            "onClick=\"realizaSubmitAsignarUsuario(this.form)\"/>");
                     
			html += "        </form>\n";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion
				(ee, this.getClass().getSimpleName() + ".java",
				 "generarHTMLBusquedaUsuariosAulas");
		}
		
		return html;
	}
	
	public String generarHTMLSeleccionCurso(int nro)
	throws Exception
	{
		String html = ""; 
		
		try
		{
			ContenidoSeleccionar c = null;
			// Reads the unsuffixed idAulaSel; a missing, empty or "Seleccionar" value becomes "0"
			// so that Long.decode does not throw.
			String idAulaSelect = this.pagina.getParameter("idAulaSel");
			if(idAulaSelect == null || 
		       idAulaSelect.compareTo("") == 0 ||
		       idAulaSelect.compareTo("Seleccionar") == 0)
				idAulaSelect = "0";
			
			Long idAulaSeleccionada = Long.decode(idAulaSelect);
			
			String idComision = this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION);
			if(idComision == null)
				idComision = "0";
		    if(idComision.compareTo("") == 0 || idComision.compareTo("Seleccionar") == 0)
		    	idComision = "0";

	        // Adds spacing only before blocks after the first.
	        if(nro > 1) html += "             <br/><br/>";
	        html += "             <div id=\"Aula_" + nro + "\">";
	        
	        // Hidden marker that asignarPersonaEnAulas compares with "si" before assigning this
	        // block.
	        html += TagsHTML.inputHidden(
	        		"asociarPersonaAula_"+nro,"","si");
			
	        // Ajax URL for refreshing this block's commissions when its room select changes;
	        // NroAula tells the handler which block to target.
	        String paginaAjaxCom =
				this.pagina.getPathPaginas() + "ajax_metodo_generico.jsp?" +
				"ajaxInvocadoPor" + "=SecretariaCampus&" +
				"ajaxSubseccion" + "=AsignarUsuarioAulas&" +
				"ajaxAccion" + "=ActualizarComisionesAula&" +
				"NroAula=" + nro;
	        
	        html += 
	        	UtilsGetHtmlResponsivo.getHTMLElementoForm(
					false, "","","Seleccione el curso",
					"idAulaSel_" + nro,
					TagsHTML.inputSelect("idAulaSel_" + nro, 
							 "", "",
							 "actualizarComisiones('" + paginaAjaxCom + "'," + nro + ",this);", 
							 "","",false,"",false,
							 this.generarHTMLAulas(idAulaSeleccionada)),false,true,"");
	        
			
			html += this.generarHTMLSeleccionComision(nro);
			
			String tiposUsr = "";
			Vector tiposDeUsrs = ctrlAsignaPersona.obtenerTipoUsuario();
			for(int j=0; j<tiposDeUsrs.size(); j++){
				TipoUsuario tipoUsr = (TipoUsuario) tiposDeUsrs.elementAt(j);
				// One option per user type, with the type named TIPO_USUARIOS.ALUMNO preselected.
				tiposUsr += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoUsr.getId().toString(), tipoUsr.getNombre(), tipoUsr.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0);
			}				
			
	        html += 
	        	UtilsGetHtmlResponsivo.getHTMLElementoForm(
		    		false, "","","Seleccione el tipo de usuario",
		    		"idTipoUsuario_" + nro,
		    		 TagsHTML.inputSelect("idTipoUsuario_" + nro, 
		    				 					"", "",
		    				 					"", "","",false,"",false,tiposUsr),false,true,"");
	        html += "             </div>";
	        
	        // From here nro refers to the next block: block 1 renders the container AulaNueva_2
	        // and requests NroAula=2.
	        nro++;
	        
	        String paginaAjax =
				this.pagina.getPathPaginas() + "ajax_metodo_generico.jsp?" +
				"ajaxInvocadoPor" + "=SecretariaCampus&" +
				"ajaxSubseccion" + "=AsignarUsuarioAulas&" +
				"ajaxAccion" + "=AgregarOtraAula&" +
				"NroAula=" + nro;
	        
	        html += "             <div id=\"AulaNueva_"+nro+"\">";
	        html += "             <a href=\"javascript:agregarNuevaAula('"+ paginaAjax+"',"+nro+");\" class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' >Agregar Otra Aula</a>\n";
	        html += "             </div>";	        			
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion
				(ee, this.getClass().getSimpleName() + ".java",
				 "generarHTMLSeleccionCurso");
		}
		
		return html;
	}
	
	
	public String generarHTMLSeleccionComision(int nro)
		throws Exception 
	{
		String html = "";
		
		try
		{
			// Applies the same defaults as generarHTMLSeleccionCurso, turning a missing, empty or
			// "Seleccionar" value into 0.
			String idAulaSelect = this.pagina.getParameter("idAulaSel");
			if(idAulaSelect == null || 
		       idAulaSelect.compareTo("") == 0 ||
		       idAulaSelect.compareTo("Seleccionar") == 0)
				idAulaSelect = "0";
			
			Long idAulaSeleccionada = Long.decode(idAulaSelect);
			
			String idComision = this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION);
			if(idComision == null)
				idComision = "0";
		    if(idComision.compareTo("") == 0 || idComision.compareTo("Seleccionar") == 0)
		    	idComision = "0";
			
			Long idComisionSeleccionada = Long.decode(idComision);
			
			ContenidoSeleccionar c = null;
			
	        // The container id carries nro, so each block's commission select sits in its own div.
	        html += "             <div id=\"Comisiones_" + nro + "\">";
	        
	        html += 
	        	UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false,"","","Seleccione la comisión",
						PARAMETROS_PAGINAS.ID_COMISION + "_" + nro,
						 TagsHTML.inputSelect(PARAMETROS_PAGINAS.ID_COMISION + "_" + nro, 
								 				"", "",
								 				"", "","",false,"",false,
								 this.generarHTMLSelectComisiones(idAulaSeleccionada,idComisionSeleccionada)),false,true,"");
	        html += "             </div>";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion
				(ee, this.getClass().getSimpleName() + ".java",
				 "generarHTMLSeleccionComision");
		}
		
		return html;
	}

	
	public String generarHTMLAulas(Long idAulaSeleccionada)
		throws Exception 
	{
		String html = new String();
		
		try
		{
			Long idFacultad = null;
			// Only on a PaginaCarrera is the room list filtered by the page's aula id; on other
			// pages null is passed.
			if (this.pagina instanceof PaginaCarrera){
				idFacultad = this.pagina.getIdAula();
			}
			Vector aulas = this.ctrlAsignaPersona.getAulasOrganizacionEnEstado(idFacultad);
			
			// Callers in this class pass 0 rather than null for no choice, so this placeholder is
			// flagged selected only when a null is given.
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
							"-", "Seleccione", idAulaSeleccionada == null);
			
			Enumeration enumeration = aulas.elements();
			while(enumeration.hasMoreElements())
			{
				Aula aula = (Aula) enumeration.nextElement();
				// The room whose id equals idAulaSeleccionada is rendered selected; every other
				// room is unselected.
				if(aula != null && aula.getId().compareTo(idAulaSeleccionada) == 0)
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
								aula.getId().toString(), aula.getNombre(), true);
				else
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
							aula.getId().toString(), aula.getNombre(), false);
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion
				(ee, this.getClass().getSimpleName() + ".java",
				 "generarHTMLAulas");
		}
		
		return html;
	}
	
	/**
	 * Declares no exceptions: any failure, such as an id with no matching Aula or one that is not
	 * an AulaCompuesta, yields just the "Ninguna" option.
	 */
	public String generarHTMLSelectComisiones(Long idCurso, Long idComision)
	{
		String html = "";
		Set comisiones = null;
		try
		{
			Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idCurso);
			comisiones = ((AulaCompuesta)aula).getAulas();
			// "Ninguna" with value 555 always comes first.
			html += "        <option value=\"555\">Ninguna</option>\n";
			Object[] com = new Object[comisiones.size()];
			com = comisiones.toArray();
			for(int i=0; i<comisiones.size();i++)
			{
				Aula aulaActual = (Aula)com[i];
				try
				{
					// For a member that is not a Comision the cast throws, and the inner catch
					// emits an unselected option using the Aula's own participant count.
					Comision comision = (Comision)aulaActual;
					// Selected when the id matches idComision or when the set has exactly one
					// member; a room with a single commission and a requested id of 0 still
					// preselects it. Each label ends with the participant count in parentheses.
					if(aulaActual.getId().compareTo(idComision) == 0 || 
							(comisiones.size() == 1 && i == 0) )
						html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
								aulaActual.getId().toString(), aulaActual.getNombre() + " (" + comision.getParticipantes().size() + ")", true);
					else
					html += 
					UtilsGenerarHtml.genererarHtmlOpcionSelect(
							aulaActual.getId().toString(), aulaActual.getNombre() + " (" + comision.getParticipantes().size() + ")", false);
				}
				catch(Exception e)
				{
					html += 
					UtilsGenerarHtml.genererarHtmlOpcionSelect(
					aulaActual.getId().toString(), aulaActual.getNombre() + " (" + aulaActual.getParticipantes().size() + ")", false);
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			// On an outer failure any options already built are discarded and only "Ninguna" is
			// returned.
			html = "        <option value=\"555\">Ninguna</option>\n";
		}
		return html;
	}

}
