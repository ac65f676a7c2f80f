package helpers.solicitudAula;
import cliente.pagina.contenido.ContenidoBuscarPersona;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_LICENCIAS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class  HelperSolicitudAula extends Helper {
	
	/**
	 * Must be set before generarHTMLHerramienta runs, which dereferences it without a null check.
	 */
	ControlSolicitudAula controlSolicitudAula =null;
	  
	boolean solicitudEstandar = false;
	boolean solicitudPublica = false;
	
	/**
	 * Builds the tools section. What is listed depends on the request kind. Standard resources and
	 * fixed public resources are shown as checked and have no input. Optional public resources and
	 * new-classroom resources are checkboxes.
	 */
	private String generarHTMLHerramienta() throws Exception{
		String html="";
		html+="<br/><fieldset>\n";
		
		// solicitudEstandar is tested before solicitudPublica, so if both are true the standard
		// form is built. If neither is true, the new-classroom form is built.
		if(solicitudEstandar) {
			html+="  <legend>Herramientas b&aacute;sicas del aula est&aacute;ndar</legend>\n";
					
		}else if(solicitudPublica) {
			html+="  <legend>Herramientas del aula p&uacute;blica</legend>\n";

			
		}else { // solicitud de aula nueva
			
			html+="  <legend>Herramientas del aula</legend>\n";
			
			html+= UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("","Elija las herramientas que desea habilitar en el aula virtual.");
			
		}
		
		
		// Same precedence as the legend above, so the legend and the listed resources always
		// belong to the same kind of request.
		if(solicitudEstandar) {
			////////////////////////////////  SOLICITUD AULA ESTÁNDAR  /////////////////////////////////////////
			/////// estas son las que se ofrecen en un aula estándar
			
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
			int nro = tiposRec.size();
			// indMedio is the ceiling of nro/2. The list fills a left column (0..indMedio-1) and
			// then a right column (indMedio..nro-1), top to bottom. For example, nro=5 gives
			// indMedio=3 and rows (0,3), (1,4), (2, empty). An empty list produces no rows.
			int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			int i,j;
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				
				String col1 = "";
				col1 = getHTMLMaterialFijo(tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				// With an odd count the right column runs out one row early, so the last row gets
				// an empty second cell.
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRec.elementAt(j);
					col2 = getHTMLMaterialFijo(tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
		 }else if(solicitudPublica){
			 //////////////////////////////// /////////////////////////////////////////////////////
			 ////////////////////////////////  SOLICITUD AULA PÚBLICA  /////////////////////////////////////////

			//imprimo primero los fijos y luego los opcionales
			 Vector  tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");

			 Vector tiposRecFijos= new Vector();
			 Vector tiposRecOpc =  new Vector();
			 
		 	 String htmlRecFijos = ""; //html para todas las fijos
			 String htmlRecOpc = "";//html para todas las opcionales
			 for(int i=0;i<tiposRec.size();i++ ){
				 TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				 String nombParam = "TipoRec_"+tRec.getId();
				 // getSolicitudAulaPublica must not be null, or compareTo throws. A resource whose
				 // value is neither "Fijo" nor "Opcional" is listed in neither group.
				 if((tRec.getSolicitudAulaPublica()).compareTo("Fijo")==0)
					tiposRecFijos.add(tRec);
				 else if((tRec.getSolicitudAulaPublica()).compareTo("Opcional")==0)
					tiposRecOpc.add(tRec);
				 htmlRecOpc += getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				 
			 } 
					
			 // The public form nests two inner fieldsets, and each is closed inside this branch.
			 // The outer fieldset opened at the start of the method is closed after the branches,
			 // for every kind of request.
			 html+="\t\t<fieldset>\n";
			 html+="\t\t   <legend>"+"Herramientas b&aacute;sicas"+"</legend>\n";;
			 int nro = tiposRecFijos.size();
			 int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			 int i,j;
			 j=indMedio;
			 for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRecFijos.elementAt(i);
				
				String col1 = "";
				col1 = getHTMLMaterialFijo(tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRecFijos.elementAt(j);
					col2 = getHTMLMaterialFijo(tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			
			 }
			 
			 html+="\t\t</fieldset><br><br>\n";
    		 html+="\t\t<fieldset>\n";
			 html+="\t\t   <legend>"+"Herramientas opcionales"+"</legend>\n";;
			 
			nro = tiposRecOpc.size();
			indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRecOpc.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				
				String col1;
				
				col1 = getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRecOpc.elementAt(j);
					String nombParam2 = "TipoRec_"+tRec2.getId();
					col2 = getHTMLMaterial(nombParam2,tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
			html+="\t\t</fieldset>\n";
		 
		}
		else { 	////////////////////////// SOLICITUD AULA NUEVA    /////////////////////////////////////////

			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("nueva");
			int nro = tiposRec.size();
			int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			int i,j;
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				
				// "TipoRec_"+id is both the checkbox name and the session key that getHTMLMaterial
				// reads back, so a previous choice only shows as checked while the two stay
				// identical.
				String nombParam = "TipoRec_"+tRec.getId();
				String col1;
				
				col1 = getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRec.elementAt(j);
					String nombParam2 = "TipoRec_"+tRec2.getId();
					col2 = getHTMLMaterial(nombParam2,tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
		 }
	   
		 html+="\t\t</fieldset>\n";
		 
		 html+="<br>";
		 html+="<br>";
		 return html;
		 
	    }
	
	
	/**
	 * A single pass over the characters, so an existing "&" becomes "&amp;" and nothing is escaped
	 * twice within one call. A null input returns null, which string concatenation then writes as
	 * "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	//Casilla de verificación del recurso, marcada si en la sesión el recurso figura como elegido ("SI")
	private String getHTMLMaterial(String nombreParam,String nombreRecurso, String leyendaDelRecurso){
		String html="";
		 html+="   <div>\n";
	     // Only the exact value "SI" checks the box. A missing attribute leaves it unchecked.
	     String recursoMarcado = (String) pagina.getSession().getAttribute(nombreParam);
	     
		 html+=TagsHTML.inputCheckbox("recursosAula",  nombreParam,"SI",
					"","","",
					"",(recursoMarcado!=null && recursoMarcado.compareTo("SI")==0),
					"",false,"<font color=\"#000000\" size=\"3\"><strong>"
							+ nombreRecurso + "</strong></font>");
		 
		 html+=" <i>"+ leyendaDelRecurso+"</i>\n";
		 html+="</div>";
	     return html;
	}

	//Siempre pone la imagen correspondiente (check) dado que ya esta fijo
	//y no se reservan los datos	
	private String getHTMLMaterialFijo(String nombreRecurso,String leyendaDelRecurso){
		String html="";
		 
		
			 
			 html+="   <div >\n";
		     
			 html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CHECK,1,"","","color:green")
					 +"<font color=\"#000000\" size=\"3\"><strong>"
							 + nombreRecurso + "</strong></font>"
							 +"<br/>";
			 html+=" <i>"+ leyendaDelRecurso+"</i>\n";
			 html+="</div>";
	     
		 return html;
	}
	
	  
	  
	/**
	 * Builds the licence selection for a public classroom. It marks as checked whichever option
	 * equals the value stored in the session.
	 */
	private String getHTMLTipoLicencia(){
		 String html ="";
		 
		 // Must be non-null, since every option compares it with compareTo and a null throws.
		 String tipoLicencia = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
	   	 html+="\t\t<fieldset>\n";
	   	 html+="\t\t   <legend>"+"Tipo de Licencia"+"</legend>\n";
	   	 html+="<p><font color=\"#000000\" size=\"3\"><strong>"+
	    			 "Seleccione una licencia para el aula p\u00fablica"+
	    	 "</strong></font><br>\n";
	   	 html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","El tipo de licencia establece qu\u00e9 pueden hacer los usuarios "+
	  					"con el contenido que se publica en el aula p\u00fablica."+
	  					" Est\u00e1n basadas en el sistema de licencias Creative Commons. "+
	  					"<a href=\"http://www.noticiasdot.com/publicaciones/2004/1004/0110/noticias011004/noticias011004-8.htm\" target=\"_blank\">M\u00e1s informaci\u00f3n</a>."
	  					);

	   	 String enlace = "<a href=\"http://creativecommons.org/licenses/by-nc-sa/2.5/ar/\" target=\"_blank\">";
	    	
	    	enlace += "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC_SA_Grande()+"\" alt=\"Creative Commons\" width=\"88\" border=\"0\" height=\"31\"></a><br/>\n";
	    	// All options share one radio name, so only one licence can be selected. BY_NC_SA gets
	    	// a full row of its own and the other five follow in pairs.
	    	html+=TagsHTML.inputRadio("licencia1",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
	    			TIPO_LICENCIAS.BY_NC_SA,
	    			"","","",
	    			"",(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC_SA)==0),
	    			true,"",false,
	    			"Atribuci\u00f3n, No comercial, Compartir igual <strong>(recomendada)</strong><br>"+enlace
	    			);
	    	html+=TagsHTML.linea();

	    	 String tp2Enl = "<a href=\"http://creativecommons.org/licenses/by/2.5/ar/\" target=\"_blank\">\n";
	    	 tp2Enl += "<img src=\""+ super.pagina.getPathLogoLicencia_CC_by()+"\" alt=\"Atribuci\u00f3n\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp2  = TagsHTML.inputRadio("licencia2",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
	    				TIPO_LICENCIAS.BY,"","","","",
	    				(tipoLicencia.compareTo(TIPO_LICENCIAS.BY)==0),
	    				true,"",false,
	    				"Atribuci\u00f3n<br>"+tp2Enl
	    			);

	    	 String tp3Enl = "<a href=\"http://creativecommons.org/licenses/by-nc/2.5/ar/\" target=\"_blank\">";
	    	 tp3Enl +="<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC()+"\" alt=\"Atribuci\u00f3n, No comercial\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp3 = TagsHTML.inputRadio("licencia3",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_NC,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No comercial<br>"+tp3Enl
		    		);
	    	 String tp4Enl = "<a href=\"http://creativecommons.org/licenses/by-nd/2.5/ar/\" target=\"_blank\">";
	    	 tp4Enl+= "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_ND()+"\" alt=\"Atribuci\u00f3n, No derivados\" width=\"80\" border=\"0\" height=\"15\"></a>\n";

	    	 String tp4 = TagsHTML.inputRadio("licencia4",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_ND,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_ND)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No derivados<br>"+tp4Enl
		    		);

	    	 String tp5Enl = "<a href=\"http://creativecommons.org/licenses/by-sa/2.5/ar/\" target=\"_blank\">";
	    	 tp5Enl+="<img src=\""+super.pagina.getPathLogoLicencia_CC_by_SA()+"\" alt=\"Atribuci\u00f3n, Compartir igual\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp5 = TagsHTML.inputRadio("licencia5",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_SA,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_SA)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, Compartir igual<br>"+tp5Enl
		    		);

	    	 String tp6Enl = "<a href=\"http://creativecommons.org/licenses/by-nc-nd/2.5/ar/\" target=\"_blank\">";
	    	 tp6Enl += "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC_ND()+"\" alt=\"Atribuci\u00f3n, No comercial, No derivados\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp6 = TagsHTML.inputRadio("licencia6",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_NC_ND,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC_ND)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No comercial, No derivados<br>"+tp6Enl
		    		);
	    	 
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp2,tp3 );
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp4,tp5 );
	    	 // The last of the five options has no partner, so its row gets an empty second
	    	 // column.
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp6,"" );  
	    	html+="</fieldset><br/>\n";
	    	
		
		return html;
	}
	
	 
	
	
/**
 * Builds the responsible-teacher section from attributes read from the session. The button opens
 * the person search with the parameters built below.
 */
private String getHTMLResponsable() {
	
	
		String html ="";
		Vector vAlumnosViejoCurso=new Vector();
		
			String apellido = (String)pagina.getSession().getAttribute("apellidoResponsable");
			String nombres = (String)pagina.getSession().getAttribute("nombresResponsable");
			String dni  = (String)pagina.getSession().getAttribute("nroDocResponsable");
			String tipoDoc  = (String)pagina.getSession().getAttribute("tipo_docResponsable");
			String email = (String)pagina.getSession().getAttribute("emailResponsable");
			boolean permisoEmailEAD = Boolean.parseBoolean((String)pagina.getSession().getAttribute("emailEADResponsable"));
			String contactoTelefonico = (String)pagina.getSession().getAttribute("telefonoResponsable");
		
		String htmlNombre = " <font name=\"nombresResponsable\"  id=\"nombresResponsable\" size=\"3\" >"
							+ escaparHtml(nombres) +", "+ escaparHtml(apellido) +"</font>\n";
		
		String htmlDocumento = " <font name=\"nroDocResponsable\"  id=\"nroDocResponsable\" size=\"3\" >"
				+ escaparHtml(tipoDoc)	+": "+escaparHtml(ManejoString.agregarPuntosDelDocumento(dni))+"</font>\n";
		
		String htmlTelefono= TagsHTML.inputText("telefono",
				"",
				contactoTelefonico,
				"","","",
				true,"",
				false,false
				);
		
		// Name and document are shown as plain text rather than inputs, so these hidden fields are
		// what submit them with the form.
		html+= TagsHTML.inputHidden("apellido", "",apellido);
		
		html+= TagsHTML.inputHidden("nombres", "",nombres);
		
		html+= TagsHTML.inputHidden("tipo_doc", "",tipoDoc);
		
		html+= TagsHTML.inputHidden("nroDoc", "",dni);
		
		String htmlMail = TagsHTML.inputEmail("email",
				"",
				email,
				"","","",
				false,"",
				false
				);
	  
		
		ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(pagina);  
		String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"Accion2",ACCIONES_A_REALIZAR.AGREGAR);
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"quienBusca","CreacionAula");
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"anclaBusca","nombresResponsable"); //al volver me llevo a este campo
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"busquedaYAgregar","true");

		// apellido must not be null. An empty surname means no responsible person has been chosen
		// yet. In that case the button reads "Agregar Responsable" and the details block below is
		// hidden.
		String nombreBoton =  apellido.compareTo("")==0?"Agregar Responsable":"Modificar Responsable";
		
		html+="<fieldset>\n";
		html+="   <legend>Docente Responsable</legend>\n";
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("","Cada aula virtual tiene un profesor responsable que"+
					  " es el administrador de la misma. Los dem&aacute;s miembros del equipo docente se deben dar de alta"+
				" como parte del equipo docente.");
		html+="<br>";
		
		
		// Same test as the button label, so the hidden details and the "Agregar" label always go
		// together.
		String displayResponsable = apellido.compareTo("")==0?"none":"block";
			
			html+="<div id=\"divDocenteResponsable\" style=\"display:"+displayResponsable+"\">\n";
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre:",
					"",htmlNombre,false,false,"");
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Documento:",
          				"", htmlDocumento,false,false,"");
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Correo Electr&oacute;nico:",
          				"",htmlMail,false,false,"");
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "","Nos comunicaremos si surgen inconvenientes en la creci&oacute;n del aula","Tel&eacute;fono de Contacto",
	      			"",htmlTelefono,false,false,"");
			
			html+="\t</div>\n";
			
		
			html+=" <center> <button type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
					+"'";
			html+=" onclick=\"sbmtBusquedaResponsableNuevo('"+paginaBuscarPersona+"')\" >"+ 
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIO,1,"","","")+
					 "<span id=\""+PARAMETROS_PAGINAS.AGREGAR_PERSONA+"Responsable\" >" + nombreBoton + "</span></button> </center> \n";
			
			 
			html+="\t<br>\n"; 		               
			
			html+="\t\t</fieldset><br/>\n";
			
			return html;	
	}
}
