/*
 * Renders a person search page from request parameters. The page has a filter form, a results
 * table whose row links run different client-side actions depending on quienBusca, and an optional
 * form for adding a new person. getVista first runs any pending NUEVA_PERSONA creation through
 * HelperCrearAula1 and commits it. It then opens a second helper for the search, commits at the
 * end and rolls back on any exception. Accion2 set to AGREGAR switches the resource, the title and
 * the form target URL. crearYEnviarMailNuevaClave separately routes password reset requests to
 * HelperDatosPersonales.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperDatosPersonales;
import helpers.secretaria.aula.HelperCrearAula1;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class ContenidoBuscarPersona extends VistaContenido

{

    /**
     * Creates the view without a page. getNombreRecurso, getTitulo, getSubcarpetaRecurso and
     * getVista all read through getPagina(), so a page must be supplied through setPagina before
     * any of them runs.
     */
    public ContenidoBuscarPersona()

    {

    }

    public ContenidoBuscarPersona(Pagina pagina)

    {

        super(pagina);

    }

    protected String getNombrePagina()

    {

        return "busca_persona_general.jsp";

    }

    

    public String getTeclaAccesoRapido()

    {

        return "s";

    }

    

    /**
     * Accion2 equal to AGREGAR selects ADMINISTRACION; any other value, or no value, selects
     * SECRETARIA. The null check comes first because compareTo on a missing parameter would throw.
     */
    public String getNombreRecurso()

    {

    	String accion=this.getPagina().getParameter("Accion2");

        if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)

        {

            return RECURSOS.ADMINISTRACION;

        }

        else

        {

            return RECURSOS.SECRETARIA;

        }

    }

    

    /**
     * Gives a path of the form ACTIVIDADES/idAula/idComision/ with a trailing slash, so callers
     * can append a file name directly.
     */
    protected String getSubcarpetaRecurso()

    {

        return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + this.getPagina().getIdAula() + "/" + this.getPagina().getIdComision() + "/";

    }

    

    public void setPagina(Pagina pagina)

    {

        super.setPagina(pagina);

    }

    

    /**
     * Uses the same Accion2 test as getNombreRecurso, so the title and the resource switch
     * together; keep the two conditions in step.
     */
    public String getTitulo()

    {

        String accion=this.getPagina().getParameter("Accion2");

    	if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)

    	{

    		return TITULOS_PAGINAS.AGREGAR_QUITAR_USUARIOS_DEL_AULA;

    	}

    	else

    	{

    		return TITULOS_PAGINAS.SECRETARIA; 

    	}

    }

    

    protected String encabezadoTabla()

    {

        return "";        

    }

    

    

	/**
	 * Shared by getVista's creation step and its search step; the catch block rolls back whichever
	 * helper this field held last.
	 */
	private HelperCrearAula1 helperCrearAula1 = null;

	/**
	 * Returns a fixed script defining sbmtAula, which copies the value of the selected
	 * plantillaCarrera option into formAula.idAula. It only works on a page containing a form
	 * named formAula with both fields.
	 */
	public String crearJavaScriptSubmit()

    {

        String retorno = new String("");

        retorno ="<SCRIPT>function sbmtAula(){  document.formAula.idAula.value=document.formAula.plantillaCarrera[document.formAula.plantillaCarrera.selectedIndex].value;}</SCRIPT>";
        
        return retorno;
    }



	public String getVista() 

	{		

			int cantidadMaxima = 200; // no mas de esa cantidad se muestran por vez

			

			String html=new String("");

			String tipoDoc=new String("");

			String numeroDoc=new String("");

			String nombre=new String("");

			String apellido=new String("");

			String idPersona=new String("");

			String email=new String("");

			String htmlHidden=new String("");

			this.getPagina().getParameter("n");

			try

			{

	                

	                // NUEVA_PERSONA arrives from the hidden Accion field written by
	                // getHTMLNuevaPersona, so this branch runs on the request after the user
	                // submits the creation form.
	                String agregarPers=this.getPagina().getParameter("Accion");

	                String busquedadni="";

		            String resultadoAccion="";

		            if(agregarPers!=null && agregarPers.compareTo("NUEVA_PERSONA")==0)

		            {

		            	this.helperCrearAula1=new HelperCrearAula1(this.getPagina());

	            		resultadoAccion=helperCrearAula1.crearNuevaPersonaDesdeBusqueda();

	            		// Committing here makes the creation final before the separate helper used
	            		// for the search is opened.
	            		this.helperCrearAula1.commit();

		            	// Keeps the document number typed in the creation form so it can prefill
		            	// the search below and list the person just entered.
		            	busquedadni=this.getPagina().getParameter("nroDocBuscador");

		            }

		            

	                String agregar=this.getPagina().getParameter("Accion2");	

	                String paginaBuscarPersona=this.getPathNombrePagina();

	                // Carries Accion2=AGREGAR into the form target so the next submit keeps the
	                // same resource and title.
	                if(agregar!=null && agregar.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)

	                {

	                	paginaBuscarPersona=UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,"Accion2",ACCIONES_A_REALIZAR.AGREGAR);

	                }

	               

	                String quienInvoca=this.getPagina().getParameter("quienBusca");

	                String anclaInvoca=this.getPagina().getParameter("anclaBusca");

	                // parseBoolean gives false for a missing parameter or any text other than
	                // "true" in any letter case.
	                boolean permitirAgregar=Boolean.parseBoolean(this.getPagina().getParameter("busquedaYAgregar"));

	                // resultadoAccion stays "" when no creation ran, so none of the three alerts
	                // appear; only the exact strings Creado, Correo invalido and Ya existe produce
	                // a message.
	                if(resultadoAccion.compareTo("Creado")==0)

	                {

	                	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","La persona ha sido creada correctamente.");

	                }

	                 if(resultadoAccion.compareTo("Correo invalido")==0)

		                {

		                	html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","El correo electrónico no es válido, no se ha agregado la persona.");

		                }

	                 if(resultadoAccion.compareTo("Ya existe")==0)

		                {

		                	html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Ya hay una persona agregada con ese documento.");

		                }

	                	

	                // Missing parameters become "", so the later compareTo and trim calls never
	                // see null.
	                apellido=this.getPagina().getParameter("apellido");

	                if(apellido==null)

	                {

	                    apellido="";

	                }

	                String nombrePar=this.getPagina().getParameter("nombres");

	                if(nombrePar==null)

	                {

	                    nombrePar="";

	                }

	                String documentoPar=this.getPagina().getParameter("documento");

	                if(documentoPar==null)

	                {

	                    documentoPar="";

	                }

	                // A document number from a creation attempt replaces the one typed in the
	                // search form.
	                if(busquedadni.compareTo("")!=0)

	                {

	                	documentoPar=busquedadni;

	                }

	                // The search button below has type button, so it doesn't submit directly; it
	                // calls actualizarBuscarPersona with the target URL. The action also targets
	                // the #listado anchor.
	                html+="<form name=\"busquedaper\" id=\"busquedaper\" action=\"" + paginaBuscarPersona + "#listado\" method=\"post\" > "+

	                "<fieldset>"+

	                " <legend>Búsqueda de personas</legend>"+

	                "  <div align=\"center\"><label><strong>Ingrese datos de b&uacute;squeda <small>(No son obligatorios los tres campos)</small></strong></label></div><br>";

	                html+= UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(

	                	TagsHTML.inputText("apellido", "", apellido, "", "", "Apellido", false,"", false,false),	

	                	TagsHTML.inputText("nombres", "", nombrePar, "", "", "Nombre", false,"", false,false),

	                	TagsHTML.inputText("documento", "", documentoPar, "", "", "Documento", false,"", false,false));

	                

	                html+="  <br/>";

	                

	                // Echoing quienBusca and anclaBusca lets the next request render the same kind
	                // of row links; they are written only when the caller supplied quienBusca.
	                if(quienInvoca!=null)

	                {

	                	html+= TagsHTML.inputHidden("quienBusca", "",quienInvoca);

	                	html+= TagsHTML.inputHidden("anclaBusca", "",anclaInvoca);

	                }

	                // Always written, as "true" or "false", so the creation form keeps appearing
	                // or stays hidden on later searches.
	                html+= TagsHTML.inputHidden("busquedaYAgregar", "",String.valueOf(permitirAgregar));

	                html+= " \t<center><input class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" type=\"button\" onclick=\"actualizarBuscarPersona('" + paginaBuscarPersona + "')\"  name=\"Buscar\" value=\"Ver datos de usuarios\"></center>\n" +

	                " </fieldset>"+

	                "  </form>\n";

	                

	                

	                

	                html+= " <br>"+

	                		" <fieldset>"+

	                		" <legend>Resultados</legend>";

	                html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","Para seleccionar debe hacer clic sobre el nombre y apellido del usuario deseado.");

	                // Replaces the reference to any creation helper; from here on, commit and
	                // rollback act on this search helper.
	                this.helperCrearAula1=new HelperCrearAula1(this.getPagina());

	                Object personas[][]=null;

	                // The search runs only when at least one of the three fields is non-empty.
	                // Otherwise personas stays null and the "no results" warning is shown instead
	                // of querying with empty filters.
	                if((apellido!=null && apellido.compareTo("")!=0) || (nombrePar!=null && nombrePar.compareTo("")!=0) || (documentoPar!=null && documentoPar.compareTo("")!=0))

	                {

	                	if(apellido!=null)

	                	{

	                	   	// Surname and given names are upper-cased but the document is not; all
	                	   	// three are trimmed. For example, " perez " is sent as "PEREZ".
	                	   	apellido=apellido.toUpperCase();

	                	}

		                if(nombrePar!=null)

		                {

		                	nombrePar=nombrePar.toUpperCase();

		                }

	                	personas=this.helperCrearAula1.getPersonasApellidoContiene(apellido.trim(), nombrePar.trim(),documentoPar.trim());

	                }

	                

	                // null means no query was run or it returned nothing. A zero-length array
	                // still takes the table branch and prints "Se encontraron 0 personas." above
	                // an empty table.
	                if(personas!=null)

	                {

	                	// Up to 200 rows are rendered. With 201 the table is skipped and the
	                	// warning reports the count, e.g. "Demasiados resultados (201)".
	                	if(personas.length <= cantidadMaxima)

	                	{

	                		String msj="Se encontraron " + personas.length + " personas.";

	                		// Switches to the singular wording only for exactly one match.
	                		if(personas.length==1 ) 

	                		{

	                			msj="Se encontró " + personas.length + " persona.";

	                		}

	                		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", msj);

		                	// The first argument must match the table id written just below, or
		                	// the plugin script attaches to nothing.
		                	html+=jQueryUIPluginsTablas.getHTMLScriptTabla("listadoPersonasEncontradas",false,false,false,new String[] {},0,"",true,true,false,this.getPagina().getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");

		                	html+=" <table width=\"100%\" class=\""+ ESTILOS_CSS.TABLAS_COMPRIMIDA +"\" id='listadoPersonasEncontradas'>"+

		                    " <thead><tr>"+

		                     "  <th>Nombre</th>"+

		                     "  <th>Documento</th>"+

		                     " </tr></thead><tbody>";

		                    

		                    

		                    // Each row holds surname, given names, document number and person id
		                    // at indexes 0 to 3; indexes 4 and 5 (document type and email) are
		                    // read only for CreacionAula. When quienBusca has a value none of the
		                    // branches match, no rows are written, though the count above still
		                    // reports every match.
		                    for(int j=0;j<personas.length;j++)

		                    {

		                        apellido=(String)personas[j][0]; 

		                        nombre=(String)personas[j][1]; 

		                        numeroDoc=(String)personas[j][2]; 

		                        idPersona=(String)personas[j][3];
		                        String anclaHtml=escaparHtml(anclaInvoca);
		                        // Displayed text is HTML-escaped, but the raw surname and names
		                        // are kept for the hidden inputs and for the JS arguments, which
		                        // escaparJs encodes.
		                        String nombreHtml=escaparHtml(apellido)+" "+escaparHtml(nombre);

		                        // Default mode writes a hidden input whose id is the person id and
		                        // whose value is "surname names". The link passes that id and the
		                        // input's value to set_documento, then closes the modal.
		                        if(quienInvoca==null)

		                        {

		                        	htmlHidden+=TagsHTML.inputHidden(idPersona,"",apellido+" "+nombre); 

		                        	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>" +

		                           " <td><a href=\"#"+ anclaHtml + "\""+

		                             " onClick=\"set_documento('" + escaparJs(idPersona) + "',document.getElementById(" + idPersona+ ").value);$('#modalBuscarPersona').modal('hide'); \" >" + nombreHtml + "</a></td>"+

		                           " <td >" + escaparHtml(numeroDoc) + "</td>"+

		                          "      </tr>";

		                        }

		                        else if(quienInvoca.compareTo("GestionarPersona")==0)

		                        {

		                        	// Same hidden input and set_documento call as the default
		                        	// mode. It also loads this person's data from
		                        	// ajax_metodo_generico.jsp into #DatosPersona.
		                        	htmlHidden+=TagsHTML.inputHidden(idPersona,"",apellido+" "+nombre); 

		                        	String pagina_jsp_ver_usuario=this.getPagina().getPathPaginas() + "ajax_metodo_generico.jsp?" +

		                    		"ajaxInvocadoPor" +"=SecretariaCampus&"+

	        	        			"ajaxSubseccion" +"=GestionarUsuarios&"+

	        	        			"ajaxAccion" +"=BuscarPersona&"+

	        	        			"idPersonaGestionar" + "=" + idPersona;

		                            html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>" +

		                           " <td><a href=\"#" + anclaHtml + "\"" +

		                           " onClick=\"set_documento('" + escaparJs(idPersona) + "',document.getElementById(" + idPersona+ ").value);$('#modalBuscarPersona').modal('hide');$('#DatosPersona').load('" + pagina_jsp_ver_usuario + "'); \" >" + nombreHtml + "</a></td>"+

		                           " <td >" + escaparHtml(numeroDoc) + "</td>"+

		                          "      </tr>";

		                        }

		                        else if(quienInvoca.compareTo("CreacionAula")==0)

		                        {

		                        	// The hidden inputs are keyed by document number; document
		                        	// 30111222 yields AP_30111222 and NOM_30111222. These ids are
		                        	// distinct only while document numbers are distinct within one
		                        	// result list.
		                        	tipoDoc=(String)personas[j][4]; 

		                        	email=(String)personas[j][5];

		                        	String apellidoVariable="AP_"+numeroDoc;

		                        	htmlHidden+=TagsHTML.inputHidden(apellidoVariable,"",apellido);

		                        	String nombreVariable="NOM_"+numeroDoc;

		                        	htmlHidden+=TagsHTML.inputHidden(nombreVariable,"",nombre);

		                            html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>" +

		                            "<td><a href='#" + anclaHtml + "' "+

		                               " \t\tonClick=\"set_documento(document.getElementById('"+escaparJs(apellidoVariable)+"').value,document.getElementById('"+escaparJs(nombreVariable)+"').value,'"+escaparJs(tipoDoc)+"','"+escaparJs(numeroDoc)+"','"+escaparJs(email)+"');$('#modalBuscarPersona').modal('hide');\" >"+ nombreHtml+"</a></td>"+

		                             " <td >"+escaparHtml(numeroDoc)+"</td>"+"</tr>";

		                        }

		                        else if(quienInvoca.compareTo("Evaluaciones")==0)

		                        {

		                        	// Writes no hidden input. The document number goes through
		                        	// eliminarCaractaresRarosParaBase_sin_barras before entering
		                        	// the URL, and the link loads compartir_evaluacion_persona.jsp
		                        	// into #ajaxMultiplesPersonas.
		                        	String parametros="idPersonaCompartida"+"="+idPersona+"&"+

		        					"documentoPersonaCompartida"+"="+ManejoString.eliminarCaractaresRarosParaBase_sin_barras(numeroDoc);

		                            html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>" +

		                            "<a href='#" + anclaHtml + "' "+

		                               " onClick=\"$('#ajaxMultiplesPersonas').load('"+getPagina().getPathPaginas() + "compartir_evaluacion_persona.jsp?"+parametros+"');$('#modalBuscarPersona').modal('hide');\">"+ nombreHtml+"</a></td>"+

		                             " <td >"+escaparHtml(numeroDoc)+"</td>"+"</tr>";

		                        }

		                        else if(quienInvoca.compareTo("compartirArchivo")==0)

		                        {

		                        	// compartirArchivo and modificarArchivo build identical
		                        	// parameters, including agregandoPersonas set to the caller
		                        	// name. They differ only in the container that receives the
		                        	// loaded page.
		                        	String parametros="idPersonaCompartida"+"="+idPersona+"&"+

		        					"documentoPersonaCompartida"+"="+ManejoString.eliminarCaractaresRarosParaBase_sin_barras(numeroDoc)+"&"+

		        					"agregandoPersonas"+"="+ManejoString.eliminarCaractaresRarosParaBase_sin_barras(quienInvoca);

		                            html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>" +

		                            "<a href='#" + anclaHtml + "' "+

		                               " onClick=\"$('#ajaxMultiplesPersonas').load('"+getPagina().getPathPaginas()+"agregandoPersonaCompartida.jsp?"+parametros+"');$('#modalBuscarPersona').modal('hide');\">"+ nombreHtml+"</a></td>"+

		                             " <td >"+escaparHtml(numeroDoc)+"</td>"+"</tr>";

		                        }

		                        else if(quienInvoca.compareTo("modificarArchivo")==0)

		                        {

		                        	String parametros="idPersonaCompartida"+"="+idPersona+"&"+

		        					"documentoPersonaCompartida"+"="+ManejoString.eliminarCaractaresRarosParaBase_sin_barras(numeroDoc)+"&"+

		        					"agregandoPersonas"+"="+ManejoString.eliminarCaractaresRarosParaBase_sin_barras(quienInvoca);

		                            html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>" +

		                            "<a href='#" + anclaHtml + "' "+

		                               "onClick=\"$('#ajaxMultiplesPersonasModificar').load('"+getPagina().getPathPaginas()+"agregandoPersonaCompartida.jsp?"+parametros+"');$('#modalBuscarPersona').modal('hide');\">"+ nombreHtml+"</a></td>"+

		                             " <td >"+escaparHtml(numeroDoc)+"</td>"+"</tr>";

		                        }

		                        else if(quienInvoca.compareTo("Mensajeria")==0)

		                        {

		                        	

		                        	// Passes the id and the full name, the name given twice, to
		                        	// agregarContacto; this mode writes no hidden input.
		                        	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>" +

		                            "<a href='#" + anclaHtml + "' "+

		                               "onClick=\"agregarContacto('"+escaparJs(idPersona)+"','"+escaparJs(apellido+" "+nombre)+"','"+escaparJs(apellido+" "+nombre)+"');$('#modalBuscarPersona').modal('hide');\">"+ nombreHtml+"</a></td>"+

		                             " <td >"+escaparHtml(numeroDoc)+"</td>"+"</tr>";

		                        }

		                    }

		                    html+="</tbody></table>";

		                	// The hidden inputs go after the closing table tag. They must be in
		                	// the page before a row is clicked, because the onClick handlers read
		                	// them by id.
		                	html+=htmlHidden;

	                	}

	                	else

	                	{

		                	html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Demasiados resultados ("+personas.length+"), especifique mejor la b&uacute;squeda.");

	                	}

	                }

	                else

	                {

	                	html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","No se encontraron personas para esa busqueda");

	                }

		            

					html+="</fieldset></div><br/>";

					// The creation form is appended only when busquedaYAgregar was "true".
					if(permitirAgregar)

		            {

		            	html+=this.getHTMLNuevaPersona(paginaBuscarPersona,quienInvoca,anclaInvoca,permitirAgregar);

		            }

					// On success the search helper is committed. Any exception instead rolls back
					// the current helper and returns a fixed error text in place of the partly
					// built HTML.
					this.helperCrearAula1.commit();

                    return html;

			}

			catch(Exception ex)

			{

				ex.printStackTrace();

				if(this.helperCrearAula1!=null)

				{

					this.helperCrearAula1.rollback();

				}

				return "Error en la generación de la página";

			}

	}





	/**

	 * Metodo para crear y enviar nueva clave. 

	 */

	public String crearYEnviarMailNuevaClave(String tipo_consulta)throws Exception

	{

		// ReiniciarClave returns the helper's result unchanged and SolicitarClave does the same.
		// For "datos" the helper's codes become user messages. Any other tipo_consulta keeps the
		// default retry message, and a null tipo_consulta throws from compareTo before any commit.
		HelperDatosPersonales helperDatosPersonales = new HelperDatosPersonales(this.getPagina());

		String resultado="Intente nuevamente el proceso de recuparación de la clave";

		if(tipo_consulta.compareTo("ReiniciarClave") == 0)

		{

			String login=this.getPagina().getParameter("siat_login");

			String numero_doc=this.getPagina().getParameter("numero_doc");

			resultado = helperDatosPersonales.crearYEnviarNuevaClave(login, numero_doc);

		}

		else if(tipo_consulta.compareTo("SolicitarClave") == 0)

		{

			resultado = helperDatosPersonales.solicitarNuevaClave();

		}

		else if(tipo_consulta.compareTo("datos") == 0)

		{

			String nombre=this.getPagina().getParameter("nombre");

			String apellido=this.getPagina().getParameter("apellido");

			String tipoDoc=this.getPagina().getParameter("tipoDoc");

			String numeroDoc=this.getPagina().getParameter("numeroDoc");

			String usuario=this.getPagina().getParameter("usuario");

			String result = helperDatosPersonales.crearYEnviarNuevaClave(apellido, nombre, tipoDoc, numeroDoc, usuario);

			// Only OK, ERROR and ERROR_DATOS are mapped; any other code leaves the default retry
			// message.
			if(result.compareTo("OK") == 0)

			{

				resultado = "Se ha enviado un email a su cuenta de correo con la nueva clave.";

			}

			else if(result.compareTo("ERROR") == 0)

			{

				resultado = "Se produjo un error al intentar generar una nueva clave, envíe un email a " + DATOS_GENERALES.MAIL_CONTACTO +".";

			}

			else if(result.compareTo("ERROR_DATOS") == 0)

			{

				resultado = "Los datos enviados no coinciden. Intente nuevamente o envíe un email a " + DATOS_GENERALES.MAIL_CONTACTO +".";

			}

		}

		// Runs for every branch, including an unrecognised tipo_consulta where the helper was
		// never used. An exception in any earlier step skips it, because this method has no catch.
		helperDatosPersonales.commit();	

		

		return resultado;

	}

	

	

	

	/**
	 * Always empty; this page's markup comes from getVista.
	 */
	public String getHTMLVista()

	{	

		String html="";

		

		return html;

	}	



	public String getTituloLink()

	{

		// The text opens with a quoted value followed by a closing ">", so the caller has to
		// insert it right after an opening tag or attribute for the markup to balance.
		return "\"Secretaria\">Asignacion de permisos";

	}

	

	/**

	 * Formulario para dar de alta una nueva persona desde la busqueda.

	 */

	private String getHTMLNuevaPersona(String paginaBuscarPersona,String quienInvoca,String anclaInvoca,boolean permitirAgregar)

	{

		String html="";

		// The form has no action attribute; submission depends on VerificarEmailYAcomodarDni
		// returning true, and it receives both the AJAX endpoint and the search URL.
		String pagina_ajax=this.getPagina().getPathPaginas()+"ajax_metodo_generico.jsp";

		html+=" <form name=\"crearPersona\" id=\"crearPersona\"  method=\"post\" enctype=\"multipart/form-data\" onsubmit=\"return VerificarEmailYAcomodarDni('"+pagina_ajax+"','" + paginaBuscarPersona + "')\">\n";

		// Starts unchecked; its click handler mostrarAgregarPersona is what reveals the
		// nuevaPersona div, which starts hidden.
		html+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.AGREGAR_PERSONA, "", "SI", "", "", "mostrarAgregarPersona()", "", false, "", false, "<b>Agregar una nueva persona</b>");

		html+="<div style=\"display:none\" id=\"nuevaPersona\">\n";

		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Si no encuentra la persona que busca puede agregarla al "+ DATOS_GENERALES.SIGLA_SISTEMA +".");

		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Nombre","nombresBuscador",TagsHTML.inputText("nombresBuscador", "", "", "", "100", "", true,"", false,false),false,false,"");

		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Apellido", "apellidoBuscador",TagsHTML.inputText("apellidoBuscador", "", "", "", "100", "",true, "",false,false), false,false,"");

		// The document types offered are DNI, LC, LE, CI and Pasaporte. nroDocBuscador is also
		// read back by getVista to prefill the search after a creation.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","* Tipo y N&ordm; documento","nroDoc",UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,TagsHTML.inputSelect("tipo_docBuscador", "", "", "", "", "", true, "",false,"       <option value=\"DNI\" >DNI</option><option value=\"LC\">LC</option><option value=\"LE\">LE</option><option value=\"CI\" >CI</option><option value=\"Pasaporte\" >Pasaporte</option>"),TagsHTML.inputText("nroDocBuscador", "", "", "", "10", "", true,"", false,false)),false,false,"");

		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(true,"","El mail debe ser correcto para que al momento de ser creado el usuario reciba la clave de acceso al sistema","Correo Electr&oacute;nico", "emailBuscador",TagsHTML.inputEmail("emailBuscador", "", "", "", "100", "", true,"", false)+"<br/>\n"+"\t    <span id=\"email_resultado_disponibilidad\"></span>\n",false,false,"");

		// This hidden value is what makes the next getVista call run the creation branch before
		// searching.
		html+=TagsHTML.inputHidden("Accion","","NUEVA_PERSONA");

		

		if(quienInvoca!=null)

        {

        	// Repeats the search form's context fields so a creation submit returns to the same
        	// caller mode and anchor.
        	html+= TagsHTML.inputHidden("quienBusca", "",quienInvoca);

        	html+= TagsHTML.inputHidden("anclaBusca", "",anclaInvoca);

        }

        html+= TagsHTML.inputHidden("busquedaYAgregar", "",String.valueOf(permitirAgregar));	

		html+= "<center><input class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" name=\""+ PARAMETROS_PAGINAS.NOMBRE_BOTONES + "\" type=\"submit\" value=\"Agregar nueva persona\" ></center>\n";

		html+="\t</div>\n";

		html+="  \t</form>\n";

		return html;

	}



	/**
	 * Escapes the five HTML-significant characters, with & done per char so there is no double
	 * pass. For example, "A&B<" becomes "A&amp;B&lt;". Use it for text and attribute values, not
	 * inside JS literals.
	 */
	private static String escaparHtml(String texto)
	{
		// String.valueOf turns a null argument into the text "null" rather than throwing, so a
		// missing value is shown as that word.
		String valor=String.valueOf(texto);
		StringBuilder sb=new StringBuilder(valor.length());
		for(int i=0;i<valor.length();i++)
		{
			char c=valor.charAt(i);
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

	private static String escaparJs(String texto)
	{
		String valor=String.valueOf(texto);
		StringBuilder sb=new StringBuilder(valor.length());
		for(int i=0;i<valor.length();i++)
		{
			// The loop works per char, so a character outside the Basic Multilingual Plane becomes
			// two escaped surrogate halves, which a JavaScript string literal joins back into one
			// character.
			char c=valor.charAt(i);
			if(Character.isLetterOrDigit(c) || c==' ' || c=='_' || c=='-' || c=='.' || c=='@')
			{
				sb.append(c);
			}
			else
			{
				// The output never contains quotes, "<" or "&", so an escaped value cannot close
				// the single-quoted JS literal or the double-quoted onClick attribute around it.
				sb.append(String.format("\\u%04x",(int)c));
			}
		}
		return sb.toString();
	}

	public String getNombreHerramienta()

	{	

		// Always reports the SECRETARIA tool type, whatever Accion2 says, unlike getNombreRecurso
		// and getTitulo.
		return TIPO_RECURSO.SECRETARIA;

	}

}
