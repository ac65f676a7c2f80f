/*
 * Builds the personal-data page for one person: a profile form prefilled from
 * HelperDatosPersonales, a photo upload form with image cropping, and a panel showing which
 * Firebase sign-in provider is linked to the person's e-mail, with a button to remove it.
 * getHTMLVista drives the rendering. It builds the tabs, stores any pending photo upload, reads
 * every field for the idPersona taken from the page in setPagina, emits the validation script and
 * the forms, then commits the helper, or rolls it back on any exception. The profile form submits
 * to the confirm-operation page, while the photo and unlink forms post back to this page. The two
 * escaping helpers at the end encode values before they go into HTML attributes or JavaScript
 * string literals.
 */
package cliente.pagina.contenido.datosPersonales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoConfiguracionPersonal;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoNotificacionPersonal;

import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.UserRecord;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperDatosPersonales;

import java.util.Vector;

import sdk.SDKAdminFB;

import server.Singleton;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * Content view for the personal-data screen; it holds only the person id and the operation result,
 * and reads everything else from its Pagina on each call.
 */
public class ContenidoDatosPersonales extends VistaContenido 
{
	/**
	 * Identifier of the person whose data is shown; it is copied from the page in setPagina and
	 * passed to every helper query and to the photo store.
	 */
	private Long idPersona;
	/**
	 * Value of the ResultadoOperacion request parameter. It is assigned only when the parameter is
	 * present; otherwise any earlier value is kept.
	 */
	private String resultadoOperacion;

	/**
	 * Leaves the page and idPersona unset, so setPagina or setIdPersona must be called before any
	 * method that uses getPagina().
	 */
	public ContenidoDatosPersonales ()
	{
	}

	public ContenidoDatosPersonales (Pagina pagina) 
	{	
		this.setPagina(pagina);
	}
	
	/**
	 * Calls the parent first so getPagina() is populated, then caches the person id and the
	 * optional operation result from the same page.
	 */
	public void setPagina (Pagina pagina)
	{
		super.setPagina(pagina);
		idPersona = pagina.getIdPersona();
		if(pagina != null && pagina.getParameter("ResultadoOperacion") != null)
		{
			resultadoOperacion =  pagina.getParameter("ResultadoOperacion");
		}
	}
	
	/**
	 * Returns the city list HTML for a province and city id using its own helper transaction. The
	 * helper is committed on success; on any exception it is rolled back and an entity-encoded
	 * error text is returned instead.
	 */
	public String getContenidoCiudadesProvincia(Long idProvincia,Long idCiudad,Pagina pagina)
	{
		HelperDatosPersonales helperDatosPersonales = new HelperDatosPersonales(pagina);
		
		String res = new String("");
		try
		{
			
			res = helperDatosPersonales.getContenidoCiudadesProvincia(idProvincia,idCiudad);
			helperDatosPersonales.commit();
						
		}catch(Exception e)
		{
			helperDatosPersonales.rollback();
			e.printStackTrace();
			return "Error en la generaci&oacute;n de las ciudades";
		}
		
		return res;
	}
	
	/**
	 * Returns one script block holding the client-side checks used by the perfil and subir forms.
	 * nombreUsuario is JavaScript-escaped because it is placed inside a single-quoted literal in
	 * controlLogin.
	 */
	public String generarCodigoJavascript(HelperDatosPersonales helperDatosPersonales,String nombreUsuario)
	{		
		helperDatosPersonales.getProvincias();
		
		
		String retorno = "";
		retorno += "\n";
		
		retorno +="<script type=\"text/javascript\" >\n";
				
		
		retorno += " var provincias = 'a';";
		
		retorno += "function mostrarAlert()\n" +
				"{\n" + 
				"alert('alerta mostrado!!!');\n" +
				"}\n";
		
		
		retorno += "function controlMail(str)\n"+
				"{\n"+
				"var at='@';\n"+
				"var dot='.';\n"+
				"var lat=str.indexOf(at);\n"+
				"var lstr=str.length;\n"+
				"var ldot=str.indexOf(dot)\n"+
				"   if (str.indexOf(dot)==-1 || str.indexOf(dot)==0 || str.indexOf(dot)==lstr){"+
				"                alert('Direccion de mail invalida');"+
				"             return false"+
				"   }"+
				"   if (str.indexOf(at,(lat+1))!=-1){"+
				"                   alert(\"Direccion de mail invalida\");"+
				"                 return false;"+
				"   }"+
				"   if (str.substring(lat-1,lat)==dot || str.substring(lat+1,lat+2)==dot){"+
				"                 alert(\"Direccion de mail invalida\");"+
				"                   return false;"+
				"   }"+
				"   if (str.indexOf(dot,(lat+2))==-1){"+
				"      alert(\"Direccion de mail invalida\");"+
				"          return false;"+
				"          }"+
				"    if (str.indexOf(\" \")!=-1){\n"+
				"        alert(\"Direccion de mail invalida\");\n"+
				"             return false;\n"+
				"          }"+
				"      return true;\n"+
				"       }\n";
		
		retorno +=" function submitProvincia(){"+
				"  alert('Cambio de provincia');  "+
				" }"+
				"    function sbmtVolver(){\n"+
				"          document.volver.submit();\n"+
				"  }";
		

		// controlLogin alerts and refocuses the login field when it is empty. Otherwise, if the
		// entry differs from the current user name and a controlUsr field holds 'invalido', it
		// rejects the name.
		retorno += "function controlLogin(str)\n"+
	
		"{ \n"+
		" if ((str.value==null)||(str.value==\"\"))\n"+
		"    { \n  "+
		"      alert(\"Por favor ingrese su usuario.\")\n;"+
		"      document.perfil.login.focus();\n"+
		"      return false;\n"+
		"    }\n"+
		" else{\n"+
		"     var usrIngresado=document.perfil.login;\n"+
		"     if(usrIngresado!='"+escaparJavascript(nombreUsuario)+"'){\n"+
		" \t\t   var contrl=document.perfil.controlUsr;\n"+
		"         if(contrl!=null && contrl.value=='invalido'){\n"+
		" \t\t       alert('El nombre de usuario ingresado no es valido');\n"+
		"      \t   return false;\n"+
		"         }\n"+
		"     }\n"+
		" }\n"+
		" }\n";
		
		// Emits cambiaLocalidad bound to the perfil form, which matches the form name and the
		// hidden localidad fields written in getHTMLVista.
		retorno += getHTML_ScriptLocalidad("perfil");
	
			
		// ValidateForm runs the login check and then the mail check, clears and refocuses the
		// e-mail field on failure, and submits perfil only when both pass. ValidateFoto requires
		// both a chosen file and a filled base64 textarea, meaning the image was cropped, before
		// it submits the subir form.
		retorno += "    function ValidateForm(){\n"+
				"          var emailID=document.perfil.email;\n"+
				"          var provincia=document.perfil.provincia;\n"+
				"          var ciudad=document.perfil.localidad;\n"+
				"\t\t\tvar login=document.perfil.login;\n"+
				"          if (controlLogin(login)==false){\n"+
				"                 login.focus();\n"+
				"                 return false;\n"+
				"          }\n"+
				"         if (controlMail(emailID.value)==false){\n"+
				"                 emailID.value=\"\";\n"+
				"                 emailID.focus();\n"+
				"                     return false;\n"+
				"                }\n"+
				" document.perfil.submit();"+
				"        }\n"+
				"  "+
				"function ValidateFoto(){\n"+
				"   if(document.subir.uploadfile.value.length==0){\n"+
				"\t\talert('Debe seleccionar una imagen de perfil');\n"+
				"\t\tdocument.subir.uploadfile.focus();\n"+
				" \treturn(0); \n"+
				"\t  }else if(document.getElementById('base64').value==null || document.getElementById('base64').value==\"\"){\n"+
				"\t\talert('Debe recortar la imagen de perfil');\n"+
				 " \treturn(0); \n"+
				"\t  }else\n"+
				"  \tdocument.subir.submit();\n"+
				"}\n";


	retorno += "       </script>";

		return retorno;
	}
	
	/**
	 * Builds the document-type select from five fixed options. The comparison is exact and
	 * case-sensitive, so "LE" marks the second option selected, while null, which is turned into
	 * an empty string, or an unknown value leaves none selected.
	 */
	public String generarSelectTipoDoc(String tipoDoc)
	{
		String resul ="";
		
		if(tipoDoc == null){
		    tipoDoc = "";
		}
		
		if(tipoDoc.compareTo("DNI") == 0)
		{
			resul += "<option value=\"DNI\" selected >DNI</option>";
		}else
		{
			resul += "<option value=\"DNI\" >DNI</option>";
		}
		
		if(tipoDoc.compareTo("LE") == 0)
		{
			resul += "<option value=\"LE\" selected >LE</option>";
		}else
		{
			resul += "<option value=\"LE\" >LE</option>";
		}
		

		if(tipoDoc.compareTo("LC") == 0)
		{
			resul += "<option value=\"LC\" selected >LC</option>";
		}else
		{
			resul += "<option value=\"LC\" >LC</option>";
		}
		
		if(tipoDoc.compareTo("CI") == 0)
		{
			resul += "<option value=\"CI\" selected >CI</option>";
		}else
		{
			resul += "<option value=\"CI\" >CI</option>";
		}

		if(tipoDoc.compareTo("PASAPORTE") == 0)
		{
			resul += "<option value=\"PASAPORTE\" selected >PASAPORTE</option>";
		}else
		{
			resul += "<option value=\"PASAPORTE\" >PASAPORTE</option>";
		}
		
		return TagsHTML.inputSelect("tipo_doc", "", "", "", "", "", true, "", false, resul);
	}
	
	/**
	 * Generates cambiaLocalidad, which copies the selected option's text into the form's hidden
	 * nombreLocalidad field and its value into the hidden localidad field. Both hidden inputs must
	 * exist in the form named by nombreFormulario.
	 */
	public String getHTML_ScriptLocalidad(String nombreFormulario){
		String html = "";
		
		html += "function cambiaLocalidad(combolocalidad){\n";
		html += "var indice=combolocalidad.selectedIndex;";
		html += " var nombreLocalidad=document."+nombreFormulario+".nombreLocalidad;\n";//nombre de localidad.
		html += " nombreLocalidad.value=combolocalidad[indice].text;\n";									
		html += "document."+nombreFormulario+"."+ "localidad" +".value=combolocalidad[indice].value;\n";
		html +="}\n";
		
		return html;
	}
	
	/**
	 * Renders the whole page. The helper is opened only after the tabs and the login error alert
	 * are built, and its commit is the last step before returning, so every read below belongs to
	 * one transaction.
	 */
	public String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Menu Personal - Datos Personales");
		HelperDatosPersonales helperDatosPersonales = null;
		try
		{
			String html = "";
			html += encabezadoTabla();
			
			String errorLogin = this.getPagina().getParameter("errorLogin");
			
			// The calling flow sets errorLogin=SI when the chosen user name was refused, and this
			// adds a notice above the form.
			if(errorLogin != null && errorLogin.compareTo("SI")==0)
			{			
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El nombre de usuario asignado no es correcto, intente nuevamente");
	        }	
	        
	
			helperDatosPersonales = new HelperDatosPersonales (this.getPagina());
			// Any upload is handled before the person's fields are read, so the photo path read
			// below comes after the store step.
			grabarFoto(helperDatosPersonales);		
			
			//OBTENGO DATOS DEL USUARIO
			String nombrePersona =  helperDatosPersonales.getNombrePersona(this.getIdPersona());
			String apellidoPersona =  helperDatosPersonales.getApellidoPersona(this.getIdPersona());
			String callePersona =  helperDatosPersonales.getCallePersona(this.getIdPersona());			
			String alturaCallePersona =  helperDatosPersonales.getAlturaCallePersona(this.getIdPersona());
			String emailPersona =  helperDatosPersonales.getEmailPersona(this.getIdPersona());
			
			String tipoDocPersona = helperDatosPersonales.getTipoDocPersona(this.getIdPersona());
			
			String numeroDocPersona =  helperDatosPersonales.getNumeroDocPersona(this.getIdPersona());
			String telefonoPersona =  helperDatosPersonales.getTelefonoPersona(this.getIdPersona());		
			String telefonoCelPersona =  helperDatosPersonales.getTelefonoCelPersona(this.getIdPersona());
			String caractTelefonoCelPersona =  helperDatosPersonales.getCaractTelefonoCelPersona(this.getIdPersona());
	
			
			//RECUPERO DATOS DEL USUARIO
			String provinciaPersona = helperDatosPersonales.getProvinciaPersona(this.getIdPersona());			
			Long ciudadPersona = helperDatosPersonales.getCiudadPersona(this.getIdPersona());
			String nombreCiudadPersona = helperDatosPersonales.getNombreCiudadPersona(this.getIdPersona());
			String nacionalidadPersona = helperDatosPersonales.getNacionalidadPersona(this.getIdPersona());
	
			
			//Consultar si comparte datos y recibe info
			helperDatosPersonales.getComparteInfo(this.getIdPersona());	
			helperDatosPersonales.getRecibeInfoMail(this.getIdPersona());	
			helperDatosPersonales.getRecibeInfoCelular(this.getIdPersona());			
			String pathFoto = helperDatosPersonales.getPathFotoPersona(this.getIdPersona());
			String loginPersona = helperDatosPersonales.getLoginPersona(this.getIdPersona());		
			
			//CHEQUEAR QUE NO DEVUELVA NULLL EN DATOS
			if(callePersona == null || callePersona.compareTo("null")==0)
			{
				callePersona = "";
			}
		
			if(alturaCallePersona == null || alturaCallePersona.compareTo("null")==0)
			{
				alturaCallePersona = "";
			}
			
				
			if(numeroDocPersona == null || numeroDocPersona.compareTo("null")==0)
			{
				numeroDocPersona = "";
			}
			
			if(telefonoPersona == null || telefonoPersona.compareTo("null")==0)
			{
				telefonoPersona = "";
			}
			
			if(telefonoCelPersona == null || telefonoCelPersona.compareTo("null")==0)
			{
				telefonoCelPersona = "";
			}
			
			if(caractTelefonoCelPersona == null || caractTelefonoCelPersona.compareTo("null")==0)
			{
				caractTelefonoCelPersona = "";
			}
			
			if(nacionalidadPersona == null || nacionalidadPersona.compareTo("null")==0)
			{
				nacionalidadPersona = "";
			}
			
			// The script goes before the forms because their onclick and onsubmit handlers call
			// the functions it defines.
			html	+= 	this.generarCodigoJavascript(helperDatosPersonales,loginPersona) ;
			html	+= "       <h1>"+this.getTitulo() +"</h1>";
			
			ContenidoDatosPersonalesConfirmaOperacion contenidoDatosPersonalesConfirmaOperacion = new ContenidoDatosPersonalesConfirmaOperacion(this.getPagina());
			
			
			// Path of the AJAX endpoint that the client scripts call to check whether a user name
			// or e-mail is available.
			String pagina_ajax = this.getPagina().getPathPaginas()+"ajax_metodo_generico.jsp";
							
			// The person's surname is used as the heading of the advice box.
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(helperDatosPersonales.getApellidoPersona(this.getIdPersona()),
							" Le recomendamos mantener siempre su informaci&oacute;n personal actualizada. Para modificar sus datos edite el casillero correspondiente y presione el bot&oacute;n Guardar datos personales. \n");
			
			// The profile form targets the confirm-operation page. Its onsubmit hands the AJAX
			// path, the current login, the e-mail and the person id to VerificarUsuarioEmail, and
			// both strings are JavaScript-escaped because they sit inside single quotes.
			html +="    <form name=\"perfil\" id=\"perfil\" enctype=\"multipart/form-data\" "+
				"method=\"get\" action=\""+contenidoDatosPersonalesConfirmaOperacion.getPathNombrePagina()+"\" "+
				"onsubmit=\"return VerificarUsuarioEmail('"+pagina_ajax+"',"+"'"+escaparJavascript(loginPersona)+"','"+escaparJavascript(emailPersona)+"','"+ this.getIdPersona()+"');\" >\n";
				
			
			// Course, commission and group pages send their organization id. Every other page
			// sends its aula id under the same field name idOrganizacion.
			if((this.getPagina() instanceof PaginaCurso || this.getPagina() instanceof PaginaComision|| this.getPagina() instanceof PaginaGrupo))
			{
				html +=TagsHTML.inputHidden("idOrganizacion" , "", this.getPagina().getIdOrganizacion().toString());
			}
			else
			{
					html +=TagsHTML.inputHidden("idOrganizacion" , "", this.getPagina().getIdAula().toString());
			}
		

		
			html += " <fieldset>\n  <legend>Informaci&oacute;n personal</legend>\n";
					  
			String valorUsuario = "";
			// A login equal to the document number is treated as not yet chosen. For example,
			// login "30123456" with document "30123456" gets an editable field prefilled with the
			// first suggested name, if any. Otherwise the login is shown as text with a hidden
			// field.
			if(loginPersona.compareTo(numeroDocPersona)==0){
			    
			    Vector posiblesNombres = helperDatosPersonales.sugerirNombresDeUsuario(apellidoPersona,nombrePersona,numeroDocPersona);
			    
			    if(posiblesNombres.size() >0){
			        loginPersona = (String)posiblesNombres.elementAt(0);
			    }

				// The editable login is HTML-escaped inside value. Keystrokes are filtered by
				// validarn, pasting is blocked, leaving the field triggers an availability check,
				// and an inline script focuses it on load.
				valorUsuario += "  <input "+HTML5_ETIQUETAS.REQUIRED+" name=\"login\" type=\"text\" class=\"form-control\" id=\"login\" value=\""+escaparHtml(loginPersona)+
						"\" maxlength=\"30\" style=\"width:250px;\" onkeypress=\"return validarn(event)\" onBlur=\"verificandoDisponibilidad('"+pagina_ajax+"')\" onpaste=\"return false;\"  autocomplete=\"off\" />&nbsp;* <br/>\n"+
						"  <script> document.getElementById(\"login\").focus();</script>"+
						"  <span id=\"username_resultado_disponibilidad\"></span>\n";
				        
			}else{
			    valorUsuario+=TagsHTML.inputHidden("login","",loginPersona)+escaparHtml(loginPersona)+"\n";
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre de Usuario", "login",
					valorUsuario,false,false,"");
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Apellido", "apellido",
					TagsHTML.inputText("apellido", "",apellidoPersona,"","100","",
							true, "",false,false),false,false,"");

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Nombres", "nombres",
				TagsHTML.inputText("nombres", "",nombrePersona,"","100","",
						true,"",false,false),false,false,"");
			

			
			html += 	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Tipo y N&ordm; documento", "nroDoc",
					UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,
							generarSelectTipoDoc(tipoDocPersona),
							
							TagsHTML.inputText("nroDoc", "",numeroDocPersona,"","8","",
								 true, "",false,false)),
								 false,false,"");

	
			// The street input and the house-number input share one form row; the number is placed
			// in a second column.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Calle", "domicilio",
						TagsHTML.inputText("domicilio", "",callePersona,"","100","",
								true,"",false,false),true,true,
								UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(4,
										"<b style='text-align:right'>* Numero</b>",
										TagsHTML.inputText("numeroCalle", "",alturaCallePersona,"","20","",
												true, "",false,false)));

			// The city name goes into a hidden input, so null is replaced with an empty string.
			if(nombreCiudadPersona == null)
			{
			   nombreCiudadPersona = new String("");  
			}
			
			
			String raiz = this.getPagina().getPathRaiz();
			// The hidden localidad and nombreLocalidad fields start with the stored city and are
			// overwritten by cambiaLocalidad when the user picks another city in the province/city
			// combo built by the helper.
			html +=	 TagsHTML.inputHidden("localidad", "", ciudadPersona.toString());
			html +=	 TagsHTML.inputHidden("nombreLocalidad", "",nombreCiudadPersona);//nombre de la ciudad
			html+=	 helperDatosPersonales.comboDinamicoAJAX(raiz,provinciaPersona,ciudadPersona);
	
			html+=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* Nacionalidad", "nacionalidad",
					TagsHTML.inputText("nacionalidad", "",nacionalidadPersona,"","100","",
							true,"",false,false),false, false,"");
	
			html+=	 UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Tel&eacute;fono", "telefono",
			TagsHTML.inputText("telefono", "",telefonoPersona,"","50","",
						 false, "",false,false),false, false,"");
			
			// The mobile number is split into an area code labelled "0" and a number labelled
			// "15". Both are optional, unlike the starred fields.
			html+=	 UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Tel&eacute;fono celular", "telefonoCel",
			    UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,
				    UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo("<strong>0</strong>",
					TagsHTML.inputText("caractTelefonoCel", "",caractTelefonoCelPersona,"","4","",
						false, "",false,false)),    
				    UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo("<strong>15</strong>",
				    	TagsHTML.inputText("telefonoCel", "",telefonoCelPersona,"","8","",
				    		false, "",false,false))),
					false, false,"");



				html +=	 UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","* E-mail personal", "email",
						
						TagsHTML.inputEmail("email", "",emailPersona,"","100","",
								 true, "",false)+"<br/>\n"+
						"\t    <span id=\"email_resultado_disponibilidad\"></span>\n",
						false, false,"");

		      	
	
			// Shows the stored photo at large size, with "surname, name" as its caption text.
			String fotoImg = UtilsGetHtmlResponsivo.getImagenUsuarioGrande(pathFoto,apellidoPersona+", "+nombrePersona);
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Foto", "", 
							fotoImg,false,false,"");
			

	
			
			
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Atención!"," * Estos campos deben ser completados obligatoriamente.");
			
	
		
			html +=	"     <center><input name=\"enviar\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"  value=\"Guardar datos personales\" /></center>"+
						  " </fieldset>"+
					
					 "  </form>";
	
			// The photo form and the external sign-in panel are placed after the profile form is
			// closed, because HTML forms cannot be nested.
			html+=getHTMLSubirFoto(contenidoDatosPersonalesConfirmaOperacion);
	
			//Autenticación con aplicativos externos
			
			html+=getHTMLAutenticacionExterna(emailPersona,contenidoDatosPersonalesConfirmaOperacion);
			
			// Committed only after all HTML is built, so a failure anywhere above reaches the
			// rollback in the catch.
			helperDatosPersonales.commit();
		
			return html;
		
	
		}catch(Exception ex)
		{
			ex.printStackTrace();
			// The helper can still be null if the failure happened before it was created.
			if(helperDatosPersonales != null){
				helperDatosPersonales.rollback();
			}
			
			return "Error en la generación de la página";
		}
	
	
	}
	
	
	/**
	 * Builds the panel for the Firebase account registered under emailPersona. Any exception,
	 * including a failed initialization or lookup, yields the same "no application used" notice as
	 * a missing account.
	 */
	protected String getHTMLAutenticacionExterna(String emailPersona,ContenidoDatosPersonalesConfirmaOperacion contenidoDatosPersonalesConfirmaOperacion){
	    String html = "";
	    
	    String titulo = "Ingreso al sistema con aplicaciones externas";
	    
	    //Verificar de qué forma el usuario se registró en el sistema.
	    try{
		SDKAdminFB  sdk1 = new SDKAdminFB();
		// The Admin SDK is initialized from the JSON key file in the configured folder on every
		// call, before any user lookup.
		sdk1.inicializarFirebase(Singleton.PATH_JSON_SDKADMINFIREBASE+"claveSeguridadFirebase.json");
	
		UserRecord userRecord = sdk1.obtenerUsuario(emailPersona);
		
		String desvincularApp = getPagina().getParameter("desvincularApp");
	
		// Deletion needs a non-empty desvincularApp and a POST request. Only the unlink form,
		// which posts, can remove the account; a plain link carrying the parameter cannot. The
		// record is looked up again afterwards so the panel shows the state after removal.
		if(desvincularApp != null && desvincularApp.compareTo("")!=0 && "POST".equals(getPagina().getRequest().getMethod())){
		    
		    //El botón desvincular ha sido presionado (su formulario se envía por POST)
		    sdk1.borrarUsuario(userRecord.getUid());
		    
		    userRecord = sdk1.obtenerUsuario(emailPersona);
		}
		
		if(userRecord != null){
		    
		    UserInfo[] userInfo = userRecord.getProviderData();
		    
		    String aplicacion = "";
		    
		    if(userInfo != null){
			// Only the first provider entry is used. Its id, such as "google.com", picks the icon
			// and is sent back as desvincularApp.
			aplicacion = userInfo[0].getProviderId();
		    }
		    
		    //Mostrar
		    html+="<form action=\""+this.getPathNombrePagina()+"&desvincularApp="+aplicacion+"\" method=\"post\" enctype=\"application/x-www-form-urlencoded\" name=\"desvincularForm\" id=\"desvincularForm\">\n";
			   
		    html+="   <fieldset>\n";
		    html+="       <legend>Cuenta de inicio de sesión </legend>\n";
		    
		    if(aplicacion != null && aplicacion.compareTo("") !=0){
			
			// "google.com" and "facebook.com" get their own icons; any other non-empty provider id
			// gets the Twitter icon.
			if(aplicacion.compareTo("google.com")==0){
			    html += "<i style='font-size:5em' class='"+ICONO_FA.GOOGLE+"'></i>";
			}else if(aplicacion.compareTo("facebook.com")==0){
			    html += "<i style='font-size:5em' class='"+ICONO_FA.FACEBOOK+"'></i>";
			}else{//twitter
			     html += "<i style='font-size:5em' class='"+ICONO_FA.TWITTER+"'></i>";
			}
		    }else{
			html +=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo(titulo,"Usted no ha utilizado ninguna aplicación para ingresar al sistema.");		
		    }
		    
		    html +="   \t\t<input name=\"desvincular\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"desvincular\" value=\"Desvincular\" />\n";
		    
		   
		    html+="    </fieldset>\n";
		    
		    html+="</form>\n";
		}
		else{
		    
		    html +=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo(titulo,"Usted no ha utilizado ninguna aplicación para ingresar al sistema.");
		}
		
	    }
	    catch(Exception ex){
		ex.printStackTrace();
		
		html +=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo(titulo,"Usted no ha utilizado ninguna aplicación para ingresar al sistema.");
	    }
	    
	    return html;
	}
	
	
	/**
	 * The fixed personal-data title plus the page's suffix.
	 */
	public String getTitulo()
	{
		return TITULOS_PAGINAS.DATOS_PERSONALES+this.getPagina().getPosFijoNombrePagina();
	}
	
	/**
	 * Builds the photo form. It posts back to the current content page with Accion=UPLOAD, which
	 * is what grabarFoto checks on the next render.
	 */
	protected String getHTMLSubirFoto(ContenidoDatosPersonalesConfirmaOperacion contenidoDatosPersonalesConfirmaOperacion)
	{
		String html = "";
		try
		{
			html+=" <link rel=\"stylesheet\" href=\""+this.getPagina().getPathRaiz()+"js/jQuery/pluging/cropper/cropper-2.3.4.min.css\" >";
			html+=" <link rel=\"stylesheet\" href=\""+this.getPagina().getPathRaiz()+"js/jQuery/pluging/cropper/recortar.css\" >";
			
			// With url-encoded encoding a browser sends only the chosen file's name, so the image
			// content reaches the server through the base64 textarea that the cropping script
			// fills.
			html+="       <form action=\""+this.getPagina().getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"application/x-www-form-urlencoded\" name=\"subir\" id=\"subir\">\n";
			html+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.UPLOAD);
			
			if((this.getPagina() instanceof PaginaCurso || this.getPagina() instanceof PaginaComision|| this.getPagina() instanceof PaginaGrupo))
			{
				html +=TagsHTML.inputHidden("idOrganizacion" , "", this.getPagina().getIdOrganizacion().toString());
			}
			else
			{
					html +=TagsHTML.inputHidden("idOrganizacion" , "", this.getPagina().getIdAula().toString());
			}

			html+="        <fieldset>\n";
			html+="         <legend>Subir foto personal</legend>\n";
		
	
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Subir foto personal", "uploadfile",
							TagsHTML.inputFile("uploadfile",
									"",
									"",
									"",
									"",
									false,
									false,
									true),
									false, false,"");

	
			html +="          <center>";
	
			
			// The result box, the Recortar button and the cropped preview have the CSS classes
			// used by the cropping script loaded at the end of the form.
			String col1 = "  <div class='box-2'>\n";
			col1+="  <div class='result'></div>\n";
			col1+="  </div>\n";
				   
			String col2  = "  <div class='box-2 img-result hide'>\n";
			col2+="  \t\t\t<img class='cropped' src='' alt=''>\n";
			col2+="  </div>\n";
				   
			
			html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1,
					"  <button class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+" save hide' >Recortar</button>\n",
			col2
			);
		    
		    html+="  <div class='box' style='display:none' >\n";
		    html+="  <div class='options hide'>\n";//solo para actualizar el tamaño de la imagen a recortar.
			    // Hidden width setting for the crop, with a default of 300 and bounds of 100 to
			    // 1200.
			    html+="  <input type='hidden' class='img-w' value='300' min='100' max='1200' />\n";
		    html+="  </div>\n";
		    
		    //Para que recorte la imagen.
		    html+=" <textarea name='base64' id='base64'></textarea>";
		
		    html+="  </div>\n";
		    
			html	+= "          <input name=\"btnSubir\" type=\"button\" onClick=\"ValidateFoto()\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"btnSubir\" value=\"Subir archivo\" />\n"+
						  "           </center>"+
						  "        </fieldset>\n";
	           html+=TagsHTML.inputHidden("apellido","","");
			
			html +="       </form>\n";
			
			// The scripts are included after the form so the elements they look up already exist.
			html+=" <script src=\""+this.getPagina().getPathRaiz()+"js/jQuery/pluging/cropper/cropper-0.8.1.min.js\"></script>";
			html+=" <script src=\""+this.getPagina().getPathRaiz()+"js/jQuery/pluging/cropper/recortar.js\"></script>";
			
			return html;
			
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return "Error en la generación de la página";
		}
	}
	
	
	/**
	 * Stores a photo only when the request carries Accion equal to UPLOAD. It passes the
	 * description, the target folder parameter and idPersona to the helper, and it always returns
	 * an empty string.
	 */
	protected String grabarFoto(HelperDatosPersonales helperDatosPersonales)
	{
		String htmlResul = new String("");
		String accion = this.getPagina().getParameter("Accion");
		if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.UPLOAD)==0)
		{
			
			String descripcion = this.getPagina().getParameter("archivoDescripcion");
			this.getPagina().getParameter("grabarArchivo");
			String idCarpetaDondeAlmacenar = this.getPagina().getParameter("folderstore");
			
		
			helperDatosPersonales.grabarFoto(accion,descripcion,idCarpetaDondeAlmacenar,idPersona);
		}
		return htmlResul;
	}
	

	
	protected String getNombrePagina ()
	{
		return "datosper.jsp"; 
	}
	
	/**
	 * The text starts with a quoted attribute value and then closes the tag, so it must be
	 * appended right after an attribute's '=' inside an open tag. The access-key letter D sits in
	 * its own span in front of "atos personales", which together read "Datos personales".
	 */
	public String getTituloLink()
	{
		return "\"Datos personales del usuario\"><span name='opcionMenu'>&nbsp;&nbsp;<span>"+this.getTeclaAccesoRapido() +"</span>atos personales</span>";
	}
	
	public String getTeclaAccesoRapido()
	{
		return "D";
	}
	
	public String getNombreRecurso ()
	{
		return RECURSOS.INICIO;
	}
	
	/**
	 * With no permission, or with NINGUNO, only the inactive logo is shown. Any other permission
	 * links the active logo to datosper.jsp.
	 */
	public String getLink()
	{
		String permiso = this.getPagina().obtenerPermisoRecurso(this.getNombreRecurso());
		if(permiso == null) //no tiene permiso
		{
			return "              <td><img src=\""+this.getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"+
					"              </td>\n";
		
		}else if(permiso.compareTo(TIPO_PERMISOS.NINGUNO)==0) //no tiene permiso
		{
			return "              <td><img src=\""+this.getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"+ 
				   "              </td>\n";
		}
		return "              <td><a href=\""+this.getNombrePagina()+"\"><img src=\""+this.getPagina().getPathLogoForoOn()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"+ 
				   "              </td>\n";
		
	}

	
	
	public void setIdPersona(Long idPersona)
	{
	
		this.idPersona = idPersona;
	}
	

	public Long getIdPersona()
	{
		return idPersona ;
	}
	
	public void setResultadoOperacion(String resultadoOperacion)
	{
	
		this.resultadoOperacion = resultadoOperacion;
	}
	

	public String getResultadoOperacion()
	{
		return resultadoOperacion ;
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	/**
	 * Builds the tab bar with the personal-data tab active. When the organization id is non-null
	 * and non-zero, for example 15, "&idOrganizacion=15" is appended to the other tabs' links.
	 */
	protected String encabezadoTabla()
	{
		String html = "";
		
		String org="";
		if(this.getPagina().getIdOrganizacion()!= null && this.getPagina().getIdOrganizacion()!=0){
			org = "&idOrganizacion="+this.getPagina().getIdOrganizacion();
		}
		
		html+="<ul class='nav nav-tabs aulaactiva' role='tablist' >";
		
		html +="<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Datos Personales</a></li>";
		
		// Group pages never show the Notifications tab. Other pages show it only when
		// ContenidoNotificacionPersonal allows it, while Configuration is always shown.
		if(!(this.getPagina() instanceof PaginaGrupo)){
			ContenidoNotificacionPersonal contenidoNotificaciones = new ContenidoNotificacionPersonal(this.getPagina());
			
			if(contenidoNotificaciones.mostrarNotificaciones()){
			    html +="<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoNotificaciones.getPathNombrePaginaRegistrarAcceso()+org+"\">Notificaciones</a></li>";
			}
		}
		
		ContenidoConfiguracionPersonal contenidoConfiguracion = new ContenidoConfiguracionPersonal(this.getPagina());		
		html +="<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoConfiguracion.getPathNombrePaginaRegistrarAcceso()+org+"\">Configuración</a></li>";
		
			
		html+="</ul><br/>";
			
		return html;
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}

	/**
	 * Replaces the five HTML special characters with entities, so "a<b" becomes "a&lt;b". A null
	 * input yields the literal text "null".
	 */
	private static String escaparHtml(String texto)
	{
		if (texto == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (char c : texto.toCharArray()) {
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

	private static String escaparJavascript(String texto)
	{
		if (texto == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (char c : texto.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '.' || c == '@' || c == '_' || c == '-') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
