package helpers.solicitudAula;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Vector;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperSolicitudAula extends Helper {

	/**
	 * Genera el codigo html para crear las comisiones del aula y elegir
	 * los docentes de cada una
	 *
	 * @return String
	 */
	private String getHTMLCrearComisiones() throws Exception
	{
		String html 		= "";

		int cantidadComisiones = Integer.parseInt((String)pagina.getSession().getAttribute("cantidadComisiones"));
		int COMISIONES_POSIBLES = 41;

		Vector nombresDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO );
		Vector apellidoDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO );
		Vector documentoDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO );
		Vector rolDocentesUtilizados 		= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO );
		Vector administradorDocentesUtilizados 		= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO );

		String apellidoResponsable = (String)pagina.getSession().getAttribute("apellidoResponsable");
		String nombreResponsable = (String)pagina.getSession().getAttribute("nombresResponsable");

		html	+= "\t\t<fieldset>\n";
		html	+= "\t\t   <legend>Crear Comisiones</legend>\n";

		html 	+= "<br>";
		String nombreAula = (String)pagina.getSession().getAttribute("nombreAula");
		if(nombreAula!=null)
			html 	+= " <input name=\"nombreAula\" id=\"nombreAula\" type=\"hidden\" value=\""+escaparAtributo(nombreAula)+"\" >\n";

		html 	+= "        <input name=\"comisionesPosibles\" type=\"hidden\" value=\""+COMISIONES_POSIBLES+"\" >\n";


		String valor = (cantidadComisiones<=1)?"1":String.valueOf(cantidadComisiones);
		String htmlComisiones = TagsHTML.inputNumber("cantidadComisiones", "",valor,"1","41","", "", true, "", false, "displayComisiones('comision',this.form)" );


		//se genera el campo
		html	+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "¿Cuantas comisiones desea crear?", "cantidadComisiones", htmlComisiones ,true,true,
				"<div id='tipoComision'><small class='text-muted'>"+((cantidadComisiones<=1)?"Comisión Única":"Múltiples comisiones")+"</small></div>");
		 	html	+= "\t<br>\n";



		String htmlProfesores = "";
		String htmlnombreComision = "";
		String nombreDocente = "";
		String apellidoDocente = "";
		String documentoDocente = "";
		String rolDocente = "";
		String administradorDocente = "";
		int comision_i =1;

		String checkedProfe = "";

		if(cantidadComisiones>0)
		{
			COMISIONES_POSIBLES -= cantidadComisiones;

			for(int i=0; i<cantidadComisiones; i++ )
			{
				html	+=  "<div id=\"comision"+comision_i+"\" style=\"display:block\">\n";

				htmlProfesores =  "";
				if(nombresDocentesUtilizados!=null && nombresDocentesUtilizados.size()>1)
				{
					String htmlTildarDestildarTodos = "     <input type=\"checkbox\" name=\"tildarDestildarDocentes\"  "
										+"onClick=\"tildandoCheckboxDocentesEnComision(this,'"
										+PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i+"',this.form)\" >"
										+"<i><strong>Todos/Ninguno</strong></i>\n<br>";

					htmlProfesores += htmlTildarDestildarTodos;
				}

				String htmlProfesorResponsable = TagsHTML.inputCheckbox( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+"Responsable","",
											"","","","","", true,"",true, nombreResponsable+", "+apellidoResponsable+
											"<i><strong> - Responsable y Administrador</strong></i>" );

				htmlProfesores +=htmlProfesorResponsable;

				if(nombresDocentesUtilizados!=null && !nombresDocentesUtilizados.isEmpty())
				{

					String roles="";
					for(int j=0; j<nombresDocentesUtilizados.size(); j++ )
					{
						nombreDocente = (String)nombresDocentesUtilizados.get(j);
						apellidoDocente = (String)apellidoDocentesUtilizados.get(j);
						documentoDocente = (String)documentoDocentesUtilizados.get(j);
						rolDocente = (String)rolDocentesUtilizados.get(j);
						administradorDocente = (String)administradorDocentesUtilizados.get(j);

						boolean check=false;
						boolean deshabilitarAdmin = false;
						roles = "";
						if(rolDocente!=null)
						{
							roles = "<i><strong> - ";
							roles += rolDocente;
							if(administradorDocente!=null && administradorDocente.compareTo("SI")==0)
								roles += ", Administrador";

							roles += ".</strong></i>";
						}


						if(rolDocente!=null && rolDocente.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0)
						{
							check = true;
							deshabilitarAdmin = true;
						}


						checkedProfe= "";
						Vector docentesDeEstaComision =
						(Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i );
						//COMPROBAMOS SI HAY ALGUNO PRE-SELECCIONADO
						if(docentesDeEstaComision!=null && docentesDeEstaComision.size()>0)
						{
							for(int k=0; k<docentesDeEstaComision.size(); k++ )
							{
								String datos = ((String)docentesDeEstaComision.elementAt(k));

								if(datos.compareTo(rolDocente+"-"+documentoDocente)==0)
								{
									check = true;
								}
							}
						}


						htmlProfesores += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i,"",
								rolDocente+"-"+documentoDocente,"","","","", check,"",deshabilitarAdmin,
								nombreDocente+", "+apellidoDocente+roles);
					}

				}


				// Nombre de la comision
				String nombreCom = (String)pagina.getSession().
					getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION + comision_i );
				htmlnombreComision = TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_COMISION+comision_i,"",
									nombreCom,
									"","","Nombre Comisión "+comision_i,false,"",false,false);

				html	+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,"<p style='font-size:2.5em' >"+comision_i+"</p>",
						UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",
								htmlnombreComision,false,false,""),htmlProfesores));

				html	+= TagsHTML.linea();

				html	+= " </div>\n";

			comision_i++;
		}//fin del for

		}//fin if cantidadComisiones>0


		for(; comision_i<=COMISIONES_POSIBLES; comision_i++ )
		{
			if(comision_i==1)
				html += "<div id=\"comision"+comision_i+"\" style=\"display:block\">\n";
			else
				html += "<div id=\"comision"+comision_i+"\" style=\"display:none\">\n";

			htmlProfesores = "";

			if(nombresDocentesUtilizados!=null && nombresDocentesUtilizados.size()>1)
			{
				String disabledTildados = "";

				String htmlTildarDestildarTodos = "     <input type=\"checkbox\" "+
								disabledTildados+" name=\"tildarDestildarDocentes\" "+
								" onClick=\"tildandoCheckboxDocentesEnComision(this,'"
									+PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i+"',this.form)\">"
								+"<i><strong>Todos/Ninguno</strong></i>\n<br>";


				htmlProfesores += htmlTildarDestildarTodos;
			}

			String htmlProfesorResponsable = TagsHTML.inputCheckbox( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+"Responsable","",
										"","","","","", true,"",true,
										nombreResponsable+", "+apellidoResponsable+"<i><strong> - Responsable y Administrador</strong></i>" );

			htmlProfesores +=htmlProfesorResponsable;


			if(nombresDocentesUtilizados!=null && !nombresDocentesUtilizados.isEmpty()){

				String roles="";
				for(int j=0; j<nombresDocentesUtilizados.size(); j++ )
				{
					nombreDocente = (String)nombresDocentesUtilizados.get(j);
					apellidoDocente = (String)apellidoDocentesUtilizados.get(j);
					documentoDocente = (String)documentoDocentesUtilizados.get(j);
					rolDocente = (String)rolDocentesUtilizados.get(j);
					administradorDocente = (String)administradorDocentesUtilizados.get(j);

					boolean checkAdministrador=false;
					boolean deshabilitarAdmin = false;



					roles = "";
					if(comision_i==1)
						checkAdministrador = true;
					if(rolDocente!=null)
					{
						roles = "<i><strong> - ";
						roles += rolDocente;
						if(administradorDocente!=null && administradorDocente.compareTo("SI")==0)
							roles += ", Administrador";

						roles += ".</strong></i>";

						if(rolDocente.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0)
						{
							checkAdministrador = true;
							deshabilitarAdmin = true;
						}
					}

					htmlProfesores += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i,"",rolDocente+"-"+documentoDocente,"","","",
									"", checkAdministrador,"",deshabilitarAdmin,nombreDocente+", "+apellidoDocente+roles);


				}//fin del for
			}


			String nombreComision =  "Comisi&oacute;n "+comision_i;
			String readOnly = "";
			if(comision_i==1 && (cantidadComisiones<=1))
			{
				nombreComision =  (String)pagina.getSession().getAttribute("nombreAula");

				readOnly = "SI";
			}

			// Nombre de la comision
			htmlnombreComision = TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_COMISION+comision_i,"",
								nombreComision,"","","Nombre Comisión "+comision_i,false,"",false,(readOnly.compareTo("SI")==0));

			html	+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,"<p style='font-size:2.5em' >"+comision_i+"</p>",
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",
							htmlnombreComision,false,false,""),htmlProfesores));

			html	+= TagsHTML.linea();

			html	+= " </div>\n";

		}//fin del for

		html	+= "\t\t</fieldset>\n";

		return html;
	}

	private static String escaparAtributo(String texto)
	{
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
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

	private String getHTMLResultadoSolicitud(){
		String html = "";
		html+=" <h1>Hemos recibido su solicitud de aula virtual</h1>";

		String aulaNueva = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);

		if(aulaNueva.compareTo("publica")==0)
		{
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(" Importante",
					"El aula virtual ser&aacute; creada una vez que presente la aceptaci&oacute;n de los t&eacute;rminos " +
							"y condiciones de uso firmada en las oficinas del Centro Ejemplo (sala 3, Edificio Norte). El plazo habitual de " +
							"creaci&oacute;n del aula virtual es de 48 horas luego de presentado este documento.");
			//enlace a los terminos y condiciones de uso
			html+="  <h3>Los t&eacute;rminos y condiciones los puede descargar desde aquí.</h3>";
			String url_licencia_docente = "<a target=\"_blank\" href=\""+pagina.getPathRaiz()+"archivos/licencias/licencia-siat-docente.pdf\">T&eacute;rminos y condiciones de uso del Campus Virtual SIAT</a>\n";

			html += "<ul><li>"+url_licencia_docente+"</li></ul>";
			html+="<br><br>";
			html+="    <form width=\"500\" name=\"finSolicitudAula\" method=\"post\">\n";
			html+="<div align=\"center\">";
			html+="       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\""+"Accion"+"volver\" type=\"submit\" " +
						"onclick = \"realizaSubmit('"+pagina.getPathRaiz()+"siat/index.jsp?',this.form)\" "+
						"value=\"Volver al inicio del campus virtual\">\n";
			html+="</div>";
			html+="   </form>\n";
			return html;
		}
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
				"Su solicitud para crear el aula virtual ha sido recibida y las estamos procesando. " +
				"Dentro de 48 horas<strong> recibir&aacute; un correo electr&oacute;nico</strong> para confirmarle que " +
				"se encuentra disponible.");

		html+="<br><br>";
		html+="    <form width=\"500\" name=\"finSolicitudAula\" method=\"post\">\n";
		html+="<div align=\"center\">";
		html+="       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\""+"Accion"+"volver\" type=\"submit\" " +
					"onclick = \"realizaSubmit('"+pagina.getPathRaiz()+"siat/index.jsp?',this.form)\" "+
					"value=\"Volver al inicio del campus virtual\">\n";
		html+="</div>";
		html+="   </form>\n";
		return html;
	}

}
