/*
 * Lets a user enrol in a classroom with a code handed out by the teacher. getVista always starts
 * from the code entry form. Depending on the Accion request parameter, it either resolves a
 * submitted code or confirms a pending enrolment, then appends a modal that opens on page load to
 * report the outcome. Resolving decrypts the code into a classroom id and a role id, then uses
 * HelperInscripcionAgil to check existing enrolment, single-commission classrooms and
 * administrators before enrolling or offering options. Each action uses its own helper, which is
 * committed at the end or rolled back when the classroom lookup fails.
 */
package cliente.pagina.contenido.inscripcionOnLine;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.inscripcionOnLine.HelperInscripcionAgil;

import persistencia.dominio.Aula;

import server.general.Util;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoInscripcionAgil extends VistaContenido{

	public ContenidoInscripcionAgil() {
			}
	
	
	public ContenidoInscripcionAgil(Pagina pagina) {
	
		super(pagina);
	
	}

	public void setPagina(Pagina pagina) {
		
		super.setPagina(pagina);
	}
	
	
	public String getTituloLink(){
		
		
		// The shortcut letter from getTeclaAccesoRapido is wrapped in its own span inside the word
		// Inscripción, so the two methods must stay in step.
		return "\"Inscribirme en un aula virtual\"><i class='"+ICONO_FA.HERR_INCRIPCION_ALUMNOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;Insc<span>"+getTeclaAccesoRapido()+"</span>ipci&oacute;n On Line &nbsp;<small>(Alumno)</small></span>";
	}
	
	
	public String getTeclaAccesoRapido(){
		return "r";
	}
	
	public String getHTMLFormularioInscripcionAgil(){
		String html = "";
		
		// The form posts back to this page with Accion set to VER_LISTADO_DE_COMISIONES, the first
		// branch getVista checks.
		html += "<form  method=\"post\" action=\"" + getPathNombrePagina() +"&"+"Accion"+"="+ACCIONES_A_REALIZAR.VER_LISTADO_DE_COMISIONES +"\" " +
				"name=\"formularioInscrAgil\" id=\"formularioInscrAgil\">\n";

		html += "<div class='col-md-12'><h4 class='celeste'>INSCRIBIRSE EN UNA CLASE</h4></div>";
		
		  String label = "<label><b>Ingrese el código de la clase:</b></label>";
		  
		  String input =  "<input size='50' name='codigoEncriptado' id='codigoEncriptado' value=''></input>";
          String boton =  "<button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" style=\\\"font-weight:bold\\\" type='submit'>Inscribirse</button>";
         		  
        		  html+= UtilsGetHtmlResponsivo.getHTMLTresColumnasEnLinea(3, 4, 5, label, input, boton);

		html +="</form>";
		
		return html;
	}
	
	/**
	 * Returns nothing; this tool's markup is produced by getVista.
	 */
	public String getHTMLVista(){
		
		return "";
	}

	public String getVista() {	
	try{
		 String html = getHTMLFormularioInscripcionAgil();
		 
	     String contenido = ""; 
	     boolean visualizarVentanaModal = false;
	     
	     if (getPagina().getParameter("Accion")!=null){
	     
	    	 if (getPagina().getParameter("Accion").compareTo(ACCIONES_A_REALIZAR.VER_LISTADO_DE_COMISIONES)==0){

	    		 try{
	    			 HelperInscripcionAgil helperInscripcionAgil = new HelperInscripcionAgil(getPagina());
	    			 boolean errorInscripcion = false;
		    	String codigoEncriptado = getPagina().getRequest().getParameter("codigoEncriptado");
		    	 
		    	
		    	// An empty code only opens a warning modal and calls no enrolment method.
		    	if("".equals(codigoEncriptado)){
		    		
		    		contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Por favor ingrese el código que le envió el docente para inscribirse al aula.");
		    		
		    		 // Every outcome is shown through the same modal id plus a script that calls
		    		 // jQuery's modal('show') once the document is ready.
		    		 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
							  30, "¡Atención!", contenido); 
										
						 html += "<script type='text/javascript' class='init' > "
					+ "$(document).ready(function() { "+
					"$('#idModal').modal('show');"
						  +"}); "
						  +"</script>";   
		    	}else{
		    		
		    		try{
		    			
		             // The decrypted text holds the classroom id before the first hyphen and the
		             // role id after it, so 12-3 gives classroom 12 and role 3. Decryption or
		             // number-parsing failures, including text with no hyphen, fall to the catch
		             // that reports an incorrect code.
		             String codigoDesencriptado= Util.desencryptAES(codigoEncriptado);
		             
		             Long idAula = new Long (codigoDesencriptado.substring(0,codigoDesencriptado.indexOf("-") ));
		             Long idRol = new Long (codigoDesencriptado.substring(codigoDesencriptado.indexOf("-")+1, codigoDesencriptado.length()));
		           
		          	  
		           try{
		        	   // Any exception in this block sets errorInscripcion, so the helper is
		        	   // rolled back, and is reported as a code that does not belong to an active
		        	   // classroom.
		        	   Aula aula = helperInscripcionAgil.getAula(idAula);		
		         	  // Checks run in order: an existing enrolment with this role comes first,
		         	  // then a single-commission classroom is enrolled directly, then
		         	  // administrators get the list of enrolled users, and anyone else gets the
		         	  // content from InscripcionOnLine.
		         	  if (!helperInscripcionAgil.estaInscriptoEnAulaConRol(idAula, idRol)){
		         		 if(!helperInscripcionAgil.esAulaDeUnicaComision(idAula, idRol)){
		         	
		         		  if (!helperInscripcionAgil.EsAdministrador(idAula, idRol)){
		         			  contenido = helperInscripcionAgil.InscripcionOnLine(idAula, aula.getNombre(), idRol); 
			         			  // The content is not shown here; the flag makes the final block
			         			  // of getVista display it.
			         			  visualizarVentanaModal = true;
		         		  }
		         		  else{
		         			 contenido = helperInscripcionAgil.getHTMLMostrarInscriptosEnAula(idAula, TIPO_USUARIOS.ADMINISTRADOR,null);
		         			 		         			  
		         			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
		         					 50, "¡Atención!", contenido); 
								
							html += "<script type='text/javascript' class='init' > "
						+ "$(document).ready(function() { "+
						"$('#idModal').modal('show');"
							  +"}); "
							  +"</script>";   
		         		  }
			        
		         		 
		         	  }else{
		         		 
		        		  
		         		 // Enrols at once, then asks which role the user now holds so the success
		         		 // message can name it.
		         		 helperInscripcionAgil.inscribirEnAulaDeUnicaComision(idAula, idRol);
		         		 String inscriptoComo = helperInscripcionAgil.estaInscriptoComo(idAula, idRol);	     
		         		 contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Usted se inscribio en el aula "+aula.getNombre()+" como "+inscriptoComo);
		         		 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
								 60, "¡Atención!", contenido); 
									
								html += "<script type='text/javascript' class='init' > "
								+ "$(document).ready(function() { "+
								"$('#idModal').modal('show');"
									  +"}); "
									  +"</script>";   
		         	  }
		         	  }else{
		         		 // The message names the current role when one is returned, otherwise it
		         		 // gives a generic already-enrolled text.
		         		 String inscriptoComo = helperInscripcionAgil.estaInscriptoComo(idAula, idRol);
		         		 if(inscriptoComo ==""){ 
		         		 contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","¡Ud. Ya esta inscripto en el aula!");
		         		 }else{
		         			contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","¡Ud. Ya esta inscripto en el aula como "+inscriptoComo+"!"); 
		         		 }
		         		 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
								 40, "¡Atención!", contenido); 
									
								html += "<script type='text/javascript' class='init' > "
								+ "$(document).ready(function() { "+
								"$('#idModal').modal('show');"
									  +"}); "
									  +"</script>";   
		         		  
		         	  }
		           }
		           catch(Exception e){
		        	  errorInscripcion = true;
		        	  contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","El código ingresado no pertenece a un aula activa.");
		      		 
		      		 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
		      				40, "¡Atención!", contenido); 
		      				
		      			html += "<script type='text/javascript' class='init' > "
		      			+ "$(document).ready(function() { "+
		      			"$('#idModal').modal('show');"
		      				  +"}); "
		      				  +"</script>"; 
		        	   
		           }		        	        
		           
		       	}catch(Exception e){
		    	   contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","El código ingresado es incorrecto.");
		   		 
		   		 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
		   				40, "¡Atención!", contenido); 
		   				
		   			html += "<script type='text/javascript' class='init' > "
		   			+ "$(document).ready(function() { "+
		   			"$('#idModal').modal('show');"
		   				  +"}); "
		   				  +"</script>"; 
		       	}	    
	    	}
		    	  // An empty code or a decryption failure leaves errorInscripcion false, so those
		    	  // paths still commit.
		    	  if (errorInscripcion) helperInscripcionAgil.rollback(); else helperInscripcionAgil.commit();	
	    	}catch(Exception e){	
		    	// Failures in building the helper or committing go to Utils.generarExcepcion, and
		    	// the form built so far is still returned.
		    	Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java", "InscripcionEnAulaAgil");
			}
		} 
	          			
		// Confirmation reads the chosen role from idTipoUsuario and enrols through a new helper,
		// committing on success.
		if (getPagina().getParameter("Accion").compareTo(ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION_AGIL)==0){	

			try{	
			HelperInscripcionAgil helperInscripcionAgil = new HelperInscripcionAgil(getPagina());
			
			Long idRol = new Long (getPagina().getParameter("idTipoUsuario"));
			contenido = helperInscripcionAgil.InscripcionEnAula(idRol);		
			visualizarVentanaModal = true;
			helperInscripcionAgil.commit();
			}catch(Exception e){	
		    	Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java", "InscripcionEnAulaAgil");
			}
		} 
		// The final modal appears only when content exists and a branch asked for it, which only
		// the InscripcionOnLine path and the confirmation path do.
		if(contenido.compareTo("")!=0 &visualizarVentanaModal){
			 html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("idModal", 
					 60, "¡Inscripción en comisiones!", contenido); 
			
				html += "<script type='text/javascript' class='init' > "
			+ "$(document).ready(function() { "+
			"$('#idModal').modal('show');"
				  +"}); "
				  +"</script>";   
			
		} 
		
	     
	}     
			return html;
			}catch (Exception e){
				// Any exception that escapes the branches above ends here, and the page gets an
				// empty string instead of the form.
				System.out.println("///////////////////////////////// Exception Contenido incripcion Agil");
				return "";
			}
		}	
		
	
	protected String getSubcarpetaRecurso() {
		
		throw new UnsupportedOperationException("Method getSubcarpetaRecurso() not yet implemented.");
	}

	
	public String getTitulo(){
		
	return TITULOS_PAGINAS.INSCRIPCION_AGIL;
	}

	
	public String getNombreRecurso(){
		return RECURSOS.INSCRIPCION_AGIL;
	}
	
	
	protected String getNombrePagina() {
		return "inscripcion_agil.jsp";
		
	}
	
	public String getNombreHerramienta() {
		
		 return TIPO_RECURSO.INSCRIPCION_AGIL;
	}
}
