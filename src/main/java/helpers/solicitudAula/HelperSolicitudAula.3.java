package helpers.solicitudAula;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import liberacion.DatosEvelia;
import persistencia.dominio.Comision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;

import utils.ManejoString;
import utils.Utils;

/**
 * Reads the classroom request data stored in the session, creates the request through
 * ControlSolicitudAula and builds the mail body for support. The result page is built only when
 * creation succeeds.
 */
public class HelperSolicitudAula extends Helper{

	ControlSolicitudAula controlSolicitudAula = null;
	
	boolean solicitudEstandar = false;
	boolean solicitudPublica = false;

	/**
	 * Overwritten on each call from the session team count. It sizes the five teacher arrays
	 * passed to crearSolicitud.
	 */
	int size_equipoDocenteTotal = 0;


					
	/*
	 * Este metodo recibe la informacion del formulario, crea la solicitud
	 * y arma el cuerpo del mail para la gente de soporte.
	 */
	public String crearSolicitudYEnviarFormulario () throws Exception{
	
		generarValoresSession("Fin");

		Long retorno = new Long(-2);
		
		String html = "";
		String pre_MAIL = "";
		
		String archivoFormato = "";
		
		String nombreAula = "";
		
		try{

			//obtengo la persona que envio el mail
			Persona personaEnviadora = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona" , pagina.getIdPersona());
			pre_MAIL += "Enviado por: " + personaEnviadora.getNombreYApellido() + ", DNI: " + personaEnviadora.getNumeroDoc() + "\n";
	
			String solicitudEstandar = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
			String solicitudPublica = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);

			// When both flags are "SI", the mail describes the request only as estandar.
			if (solicitudEstandar !=null && solicitudEstandar.compareTo("SI")==0){
				pre_MAIL += "La solicitud de aula es estandar.\n";
			}else if (solicitudPublica !=null && solicitudPublica.compareTo("SI")==0){
				pre_MAIL += "La solicitud de aula es publica.\n";
			}
			
			String aulaNueva		    = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			String idAulaClonada	    = (String) pagina.getSession().getAttribute (PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);

			//1) paso de facultad
			String fac	       = (String) pagina.getSession().getAttribute("facultad");
			nombreAula         = (String) pagina.getSession().getAttribute("nombreAula");
			String codigoAula  = (String) pagina.getSession().getAttribute("codigoAula");
			String anioAula    = (String) pagina.getSession().getAttribute("anioAula");

			String cuatrimestre 			= (String) pagina.getSession().getAttribute ("cuatrimestre");
			String inscripcionOnLine 		= (String) pagina.getSession().getAttribute ("InscripcionOnLine");
			String valorodigoInscOnLine 	= (String) pagina.getSession().getAttribute ("InscripcionOnLineValorCodigo");
			
			
			// Only the value "checked" turns online enrollment on. Any other value passes null to
			// crearSolicitud, not "NO".
			String inscOnLine = inscripcionOnLine!=null && inscripcionOnLine.compareTo("checked")==0?"SI":null;
			

			Timestamp fechaNueva	= (Timestamp) pagina.getSession().getAttribute("inicio");


			pre_MAIL += "Facultad: " + (fac==null?"":fac) + "\n";
			pre_MAIL += "Asignatura: " + (nombreAula==null?"":nombreAula) + "\n";
			pre_MAIL += "Código: " + (codigoAula==null?"":codigoAula) + "\n";
			pre_MAIL += "Anio del plan de estudio: " + (anioAula==null?"":anioAula) + "\n";				
			pre_MAIL += "Cuatrimestre: " + (cuatrimestre==null?"":cuatrimestre) + "\n";
			pre_MAIL += "Fecha inicio: " + (fechaNueva==null?"":Utils.getStrSqlDate(fechaNueva)) + "\n";
			pre_MAIL += "Inscripcion Online: " + ((inscOnLine==null||inscOnLine.compareTo("SI")!=0)?"No":"SI") + "\n";

			// The session may hold the literal text "null" or an empty string. Both count as no
			// code, and null is what gets stored.
			valorodigoInscOnLine = (valorodigoInscOnLine==null||valorodigoInscOnLine.compareTo("null")==0||valorodigoInscOnLine.compareTo("")==0)?null:valorodigoInscOnLine;
			
			pre_MAIL += "Codigo Inscripcion Online: " + ((valorodigoInscOnLine==null)?"No quiere utilizar codigo":valorodigoInscOnLine) + "\n";
			
			
			Hashtable hashtableHerramientasUtilizar = new Hashtable();
						
			pre_MAIL += "\nRecursos: \n";
			pre_MAIL += "-----------\n";
			
	    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("Todos");
			for (int i=0; i<tiposRec.size();i++){				
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);				
				String nombParam = "TipoRec_"+tRec.getId();				
				String param = (String) pagina.getSession().getAttribute(nombParam);				
				// A missing tool or the literal "null" is recorded as "NO", both in the mail and
				// in the table keyed by TipoRecurso id.
				param = (param==null||param.compareTo("null")==0)?"NO":param;				
				pre_MAIL += tRec.getNombre() + ": " + param + "\n";
				hashtableHerramientasUtilizar.put(tRec.getId(), param);
			}

			//Se agrega el tipo de licencia para la materiales de una solicitud publica
			String tipoLicencia = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
			// The license is only reported for a public request, and only when one was chosen.
			if (solicitudPublica !=null && solicitudPublica.compareTo("SI")==0 && tipoLicencia!=null){
				pre_MAIL += "\n ----------- \n  tipo de Licencia: " + tipoLicencia+ "\n";
			}	

			//2) RESPONSABLE......
			String apellidoResponsable          = (String) pagina.getSession().getAttribute("apellidoResponsable");
			String nombreResponsable            = (String) pagina.getSession().getAttribute("nombresResponsable");			
			String tipoDocumentoResponsable     = (String) pagina.getSession().getAttribute ("tipo_docResponsable");
			String documentoResponsable         = (String) pagina.getSession().getAttribute ("nroDocResponsable");
			String emailResponsable             = (String) pagina.getSession().getAttribute ("emailResponsable");
			String telefonoResponsable          = (String) pagina.getSession().getAttribute ("telefonoResponsable");
			
			pre_MAIL += "\nResponsable:\n";
			pre_MAIL += "Apellido: " + (apellidoResponsable==null?"":apellidoResponsable) + "\n";
			pre_MAIL += "Nombre: " + (nombreResponsable==null?"":nombreResponsable) + "\n";
			pre_MAIL += "Tipo documento: " + (tipoDocumentoResponsable==null?"":tipoDocumentoResponsable) + "\n";
			pre_MAIL += "Documento: " + (documentoResponsable==null?"":documentoResponsable) + "\n";
			pre_MAIL += "Email: " + (emailResponsable==null?"":emailResponsable) + "\n";
			pre_MAIL += "Telefono: " + (telefonoResponsable==null?"":telefonoResponsable) + "\n";
			
			// One line per person in the form APE+NOM+DOC+. A null field is written as the text
			// "null".
			archivoFormato += apellidoResponsable+"+"+nombreResponsable+"+"+documentoResponsable+"+"+"\n";
			
			// en esta seccion se arma la lista con los apellidos y nombres
			// leídos
			pre_MAIL +="\nEquipo docente:\n";
			pre_MAIL +="---------------\n\n";
			
			
			String cantEquipoDocente = (String) pagina.getSession().getAttribute (PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
			
			// A missing or non-numeric count throws here. That skips creation and sends the
			// failure mail from the catch block.
			size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
			
						
			Vector nombresDocentesUtilizados = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
			Vector apellidoDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
			Vector documentoDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
			Vector tiposDeDocs =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
			Vector rolDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
		
			String[] apellidoDocente = new String[size_equipoDocenteTotal];
			String[] nombreDocente = new String[size_equipoDocenteTotal];
			String[] tipodocumentoDocente = new String[size_equipoDocenteTotal];
			String[] documentoDocente = new String[size_equipoDocenteTotal];
			String[] rolDocente = new String[size_equipoDocenteTotal];			
			
			if (size_equipoDocenteTotal==0){
				pre_MAIL += "No se ingreso ningun docente del equipo.\n";
			}
			int cont = 0;
			// The arrays keep the session index. A teacher with an empty surname leaves null at
			// that index in all five arrays and is not numbered. For surnames {"A", "", "B"}, cont
			// gives Integrante 1 and 2, and index 1 stays null.
			for (int i=0;i<size_equipoDocenteTotal;i++){

				apellidoDocente[i] = (String)apellidoDocentesUtilizados.elementAt(i);
	
				if (apellidoDocente[i] != null && apellidoDocente[i].compareTo("")!=0){
					cont++;
					nombreDocente[i] = (String)nombresDocentesUtilizados.elementAt(i);
					tipodocumentoDocente[i] = (String)tiposDeDocs.elementAt(i);
					documentoDocente[i] = (String)documentoDocentesUtilizados.elementAt(i);
					rolDocente[i] = (String)rolDocentesUtilizados.elementAt(i);
					
					pre_MAIL += "\nIntegrante: " + cont + "\n";
					pre_MAIL += (apellidoDocente[i]==null?"":apellidoDocente[i]) + ", " + (nombreDocente[i]==null?"":nombreDocente[i]) + "\n";
					pre_MAIL += "Tipo Documento: " + (tipodocumentoDocente[i]==null?"":tipodocumentoDocente[i]) + "\n";
					pre_MAIL += "Documento: " + (documentoDocente[i]==null?"":documentoDocente[i])+ "\n";
					pre_MAIL += "Rol: " + (rolDocente[i]==null?"":rolDocente[i]) + "\n";
					
					archivoFormato += apellidoDocente[i]+"+"+nombreDocente[i]+"+"+documentoDocente[i]+"+"+"\n";
				}
			}
		
			//3) comisiones DEBEN SI O SI ESTAR EN SESSION....(excepto que sea una solicitud de aula estandar)
			//en esta seccion se arma los listados de comisiones y sus docentes
			pre_MAIL +="\nComisiones y sus docentes:\n";
			pre_MAIL +="---------------\n\n";
			
			String cantidadComisiones = "";
			Hashtable hashtableComisiones =  new Hashtable();
			
			// Commissions are read from the session only for a request that is neither estandar
			// nor publica, and only when DatosEvelia.CON_COMISIONES is set. Otherwise one
			// commission named after the course is reported and the commission table stays empty.
			if ((solicitudEstandar == null || solicitudEstandar.compareTo("SI")!=0) && (solicitudPublica == null || solicitudPublica.compareTo("SI")!=0)
					&& DatosEvelia.CON_COMISIONES){
				cantidadComisiones   = (String) pagina.getSession().getAttribute ("cantidadComisiones");
				pre_MAIL += "Cantidad de comisiones: " + (cantidadComisiones==null?"":cantidadComisiones) + "\n";
				
				int cantCom = Integer.parseInt(cantidadComisiones);
				
				//por cada comision de las cantidadComisiones le pregunto a la session cual es su nombre
				for (int i=1; i<=cantCom; i++){
					
					// Commissions are numbered from 1, and their session keys end in that number.
					String nombreComision = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+""+i);
					
					Hashtable hashtableDocentesYComision = new Hashtable();
					
					hashtableDocentesYComision.put(PARAMETROS_PAGINAS.NOMBRE_COMISION, nombreComision);
					
					pre_MAIL += "\nComision "+i+" con nombre "+nombreComision+"\n";
					pre_MAIL += "Los docentes de esta comision son: (docente:APELLIDO-DOCUMENTO)\n";

					
					Vector docentesApeDoc = new Vector();
					// Each entry is a "rol-documento" string. It is matched against the team lists
					// built the same way.
					Vector docentesCom = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+""+i);
					for (int j=0; j<docentesCom.size(); j++){
						String datoDoc = (String)docentesCom.elementAt(j);
						String nombreYApellido = "";
						// The search stops at the first match, because the name is then non-empty.
						// With no match, the mail line shows an empty docente. The text shown is
						// the surname and document, not the first name.
						for (int k=0;k<apellidoDocentesUtilizados.size() && (nombreYApellido.length()==0);k++){
							String datoLista = ((String)rolDocentesUtilizados.get(k)) + "-" +((String)documentoDocentesUtilizados.get(k));
							if (datoLista.compareTo(datoDoc)==0){
								nombreYApellido = ((String)apellidoDocentesUtilizados.get(k)) + "," +((String)documentoDocentesUtilizados.get(k));
							}
							
						}
						// The raw "rol-documento" key is stored for the commission, not the
						// resolved name.
						docentesApeDoc.add(datoDoc);
						pre_MAIL += "\tdocente: " + nombreYApellido + "\n";
					}
					hashtableDocentesYComision.put(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION, docentesApeDoc);
					
					hashtableComisiones.put(PARAMETROS_PAGINAS.NOMBRE_COMISION+""+i, hashtableDocentesYComision);
				}
			}else{//caso solicitud estandar o publica, o sin comisiones
				cantidadComisiones = "1";
				pre_MAIL += "Cantidad de comisiones: " + cantidadComisiones + "\n";
				pre_MAIL += "\nComision 1 y única, con nombre "+ nombreAula+"\n";
				pre_MAIL += "Los docentes de esta comision son todos los del equipo docente\n";
			}
			//4)...cuando se pidio los materiales
			
			/*
			 * Los materiales que se pueden migrar son todos los recursos de la
			 * clase Materiales... ver la interface Recursos
			 */

			String migraMateriales = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.MATERIALES);
			String migraSoftware   = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.SOFTWARE);
			String migraEnlaces    = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.ENLACES);
			String migraBibliografia = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.BIBLIOGRAFIA);
			String migraMaterialesAdicionales = (String) pagina.getSession().getAttribute(
					"Migra" + RECURSOS.MATERIALES_ADICIONALES);
			
			String solicitudMigracionMate = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);

			/*
			 * si no se solicito migrar materiales, no se migra
			 * ningún material...
			 */
			if (solicitudMigracionMate==null || solicitudMigracionMate.compareTo("NO")==0){
				migraMateriales = "NO";
				migraSoftware  = "NO";
				migraEnlaces = "NO";
				migraBibliografia = "NO";
				migraMaterialesAdicionales = "NO";
			}
			
			String mensajeMigracion = "";
			mensajeMigracion += (migraMateriales!=null && migraMateriales.compareTo("SI")==0)?
					(migraMateriales + " Principales ---  "):"";
			
			mensajeMigracion += (migraSoftware!=null && migraSoftware.compareTo("SI")==0)?
					(migraSoftware+ " Software ---  "):"";
			
			mensajeMigracion += (migraEnlaces!=null && migraEnlaces.compareTo("SI")==0)?
					(migraEnlaces+ " Enlaces ---  "):"";
			
			mensajeMigracion += (migraBibliografia!=null && migraBibliografia.compareTo("SI")==0)?
					(migraBibliografia + " Bibliografia ---  "):"";
			
			mensajeMigracion += (migraMaterialesAdicionales!=null && migraMaterialesAdicionales.compareTo("SI")==0)?
					(migraMaterialesAdicionales + " Adicionales."):"";
			
			
			
			//para la migracion de los otros recursos
			String migraActi="NO", migraEval = "NO", migraForo = "NO", migraNoti= "NO", migraFaqs = "NO", migraPiza = "NO", migraCale ="NO", migraInfo = "NO";
			String solicitudMigracionActi = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
			String solicitudMigracionEval = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
			String solicitudMigracionForo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
			String solicitudMigracionNoti = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
			String solicitudMigracionFaqs = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
			String solicitudMigracionPiza = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
			String solicitudMigracionCale = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
			String solicitudMigracionInfo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
			
			// A missing choice counts as "SI". Only an explicit value other than "SI" leaves a
			// resource at "NO".
			if (solicitudMigracionActi==null || solicitudMigracionActi.compareTo("SI")==0){
				migraActi = "SI";
			}
			if (solicitudMigracionEval==null || solicitudMigracionEval.compareTo("SI")==0){
				migraEval = "SI";
			}
			if (solicitudMigracionForo==null || solicitudMigracionForo.compareTo("SI")==0){
				migraForo = "SI";
			}
			if (solicitudMigracionNoti==null || solicitudMigracionNoti.compareTo("SI")==0){
				migraNoti = "SI";
			}
			if (solicitudMigracionFaqs==null || solicitudMigracionFaqs.compareTo("SI")==0){
				migraFaqs = "SI";
			}
			if (solicitudMigracionPiza==null || solicitudMigracionPiza.compareTo("SI")==0){
				migraPiza = "SI";
			}
			if (solicitudMigracionCale==null || solicitudMigracionCale.compareTo("SI")==0){
				migraCale = "SI";
			}
			if (solicitudMigracionInfo==null || solicitudMigracionInfo.compareTo("SI")==0){
				migraInfo = "SI";
			}
			mensajeMigracion+= migraActi +" Actividades ---  ";
			mensajeMigracion+= migraEval + " Evaluaciones ---  ";
			mensajeMigracion+= migraForo + " Foro ---  ";
			mensajeMigracion+= migraNoti + " Noticias ---  ";
			mensajeMigracion+= migraFaqs + " Faqs ---  ";
			mensajeMigracion+= migraPiza + " Pizarron ---  ";
			mensajeMigracion+= migraCale + " Calendario ---  ";
			mensajeMigracion+= migraInfo + " Informacion ---  ";
			
			// The eight resource entries appended just above are always added, so this block
			// always runs and the materials check is always reported.
			if (mensajeMigracion.compareTo("")!=0){
				pre_MAIL += "\n\nSe tildo migrar materiales...."+mensajeMigracion+"\n";
				
				/*
				 * si tilda migrar materiales, que tipo recurso=MATERIALES
				 * debe estar select también, si no, no se puede migrar
				 */
				TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
				String nombParam = "TipoRec_"+tMat.getId();
				String mate = (String) pagina.getSession().getAttribute(nombParam);
				mate = (mate==null||mate.compareTo("null")==0)?"NO":mate;
				pre_MAIL += (mate!=null && mate.compareTo("SI")==0)?
						"OK, se selecciono materiales.\n":"ATENCION, no se selecciono materiales.\n";
			}
			
			// Any value other than clonada, nueva or estandar is reported as a public request. A
			// null value throws here and ends in the catch block.
			if (aulaNueva.compareTo("clonada")==0){
				pre_MAIL += "\nSe solicita un aula a clonar, donde el aula elegida para clonar tiene id "+
				idAulaClonada+ ".\n";
			}else if (aulaNueva.compareTo("nueva")==0){
				pre_MAIL += "\nSe solicita un aula NUEVA.\n";
			}else if (aulaNueva.compareTo("estandar")==0){
				pre_MAIL += "\nSe solicita un aula ESTANDAR.\n";
			}else{
				pre_MAIL += "\nSe solicita un aula PUBLICA.\n";
			}
			
			//para cuando se elige el radio para crear una solicitud clonada
			Vector comisionesOrigen = new Vector();
			Vector comisionesDestino = new Vector();
			// Origin commissions are ordered by name. comisionesDestino is filled in the same
			// order, so the two lists match by index. An entry is null when no destination was
			// chosen for that commission.
			if (idAulaClonada !=null){
				// The id is parsed before being placed in the filter text, so only a numeric id
				// reaches the query. A non-numeric id throws.
				long idAulaOrigen = Long.parseLong(idAulaClonada.trim());
				comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == "+idAulaOrigen );
				for (int i=0; i<comisionesOrigen.size(); i++){
					Comision com = (Comision)comisionesOrigen.elementAt(i);
					String comSelect = (String) pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
					comisionesDestino.add(comSelect);
				}
			}
			
			//CREACION DE LA SOLICITUDAULA
			retorno = controlSolicitudAula.crearSolicitud(personaEnviadora,
															fac,
															nombreAula,
															codigoAula,
															anioAula,
															cuatrimestre,
															fechaNueva,
															inscOnLine,
															valorodigoInscOnLine,
															cantidadComisiones,
															apellidoResponsable,
															nombreResponsable,
															tipoDocumentoResponsable, 
															documentoResponsable,
															emailResponsable,
															telefonoResponsable,
															apellidoDocente,
															nombreDocente,
															tipodocumentoDocente,
															documentoDocente, rolDocente,
															hashtableHerramientasUtilizar, hashtableComisiones,															
															aulaNueva,
															idAulaClonada, 
															migraMateriales,
															migraSoftware,
															migraEnlaces,
															migraBibliografia,
															migraMaterialesAdicionales,
															migraActi, 
															migraEval, 
															migraForo, 
															migraNoti, 
															migraFaqs, 
															migraPiza, 
															migraCale, 
															migraInfo,
															solicitudEstandar,
															solicitudPublica,
															tipoLicencia,
															comisionesOrigen,
															comisionesDestino);					

			pre_MAIL += "\n\nContenido archivo a subir:\n\n";
			pre_MAIL += archivoFormato;
			
			// The success body starts with the id returned by crearSolicitud.
			String MAIL = "La SolicitudAula se creo correctamente con ID(" + retorno +")"+"\n\n";
			MAIL += pre_MAIL;
			
			//Pone el MAIL y los datos del aula en la session
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, MAIL);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE, nombreAula);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE, personaEnviadora.getId());
			
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP, emailResponsable);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP, documentoResponsable);
			
			
		}catch (Exception ex){
			
			// The failure mail holds whatever pre_MAIL had built before the exception, plus the
			// upload lines gathered so far. nombreAula is still "" when the failure happens before
			// it is read.
			ex.printStackTrace();
			
			pre_MAIL += "\n\nContenido archivo a subir:\n\n";
			pre_MAIL += archivoFormato;
			
			String MAIL ="ATENCION...La SolicitudAula NO se creo correctamente.\n\nEsta solicitud de aula fue realizada en la fecha:" + Utils.hoySqlDate().toLocaleString() + ".\n";
			MAIL += pre_MAIL;
			enviarMailSolicitud( ManejoString.eliminarSoloAcentos(nombreAula), MAIL);
			
			// Rethrown so the caller sees the failure and no result page is built.
			throw ex;
			
		}	

		// Reached only when creation completed without an exception.
		html = getHTMLResultadoSolicitud();
		return html;
	}



}
