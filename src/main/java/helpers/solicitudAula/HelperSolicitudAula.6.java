package helpers.solicitudAula;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_LICENCIAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.ClonarInfoComision;
import persistencia.dominio.Comision;
import persistencia.dominio.ComisionSolicitud;
import persistencia.dominio.Curso;
import persistencia.dominio.DatosCreacionAula;
import persistencia.dominio.DocenteSolicitado;
import persistencia.dominio.MigrandoMaterial;
import persistencia.dominio.MigrandoRecurso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.RecursoSolicitado;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.SolicitudDocenteAula;
import persistencia.dominio.TipoRecurso;

import server.aula.ControlAula;
import server.organizacion.ControlOrganizacion;
import server.solicitudAula.ControlSolicitudAula;
import utils.Utils;

public class HelperSolicitudAula extends Helper {

	ControlSolicitudAula controlSolicitudAula = null;
	
	ControlAula controlAula = null;
	
	ControlOrganizacion controlOrganizacion = null;
	
	Curso cursoAClonar = null;
	
	/**
	 * True when the wizard is started by the user. False loads an existing request given by the
	 * idSolicitudAula parameter.
	 */
	boolean desdeUsuario = true;
	
	SolicitudAula solicitudAula = null;
	boolean noMostrarMigracionUnificada = true;

    private Participante responsable = null;

    /**
     * Set only when an existing request is loaded.
     */
    private DocenteSolicitado responsableVistaWM = null;

    /**
     * Fills the session values for the classroom request wizard. On the first call (no
     * PasoAnterior in session) it loads every step's values at once. They come from the stored
     * request when desdeUsuario is false, or from the user's choice of new, cloned, standard or
     * public classroom otherwise. On later calls it saves the values posted by the previous step.
     * It returns the HTML built by getModoVista.
     */
    private String generarValoresSession(String pasoActual) throws Exception{
    	String html = "";
    	String pasoAnterior = (String)pagina.getSession().getAttribute("PasoAnterior");
    	String desde = "checkeandoSolicitudAula";
    	String aulaEstandar = "NO";
    	String aulaPublica = "NO";
    	// PasoAnterior is absent only on the first call. It is set at 452, so every later call
    	// goes to the else branch.
    	if(pasoAnterior == null){

    		/* Paso inicial */
    		//Cargando Valores del Paso 0
    		String  estadoSolicitud = "",idFacultad = null,nombreAsignatura = "",codigoAsignatura = "",anioAsignatura = "",
    				periodoAsignatura = "",checkedOnline = "checked",checkedOnlineCodigo = "checked",
    				valorCodigoOnLine = "",disabledCodigoOnline = "";
    		Timestamp fechaInicio = Utils.hoySqlDate();
    		String tipoLicencia = "";
    		String apellidoResp = "", nombresResp = "", dniResp = "", tipoDocResp = "", emailResp = "", contactoTelefonicoResp = "";
    		boolean emailEadResp = false;
    		Vector apellidoDoc  = new Vector(), nombreDoc  = new Vector(), tipoDniDoc = new Vector(),
    				dniDoc = new Vector(), rolDoc = new Vector(), antNueDoc = new Vector();
    		
    		int cantidadComisiones = 0;
    		
    		// These flags start true. Cloning a classroom therefore offers every material type,
    		// and a loaded request turns off those it did not ask for.
    		boolean tieneMateriales = true, tieneEnlaces = true, tieneBibliografia = true, tieneSoftware = true;
    		
    		String migraActi = "NO", migraEval = "NO", migraForo = "NO", migraNoti = "NO", migraFaqs = "NO", migraPiza = "NO", 
    		migraCale = "NO", migraInfo = "NO";
    		
    		HashSet infoCloComisiones = new HashSet();
    		
    		if(!desdeUsuario){
    			String idSolicitudAula = pagina.getParameter("idSolicitudAula");
    			// The request id comes from the page parameter and must be numeric.
    			solicitudAula = controlSolicitudAula.getSolicitudAula(Long.valueOf(idSolicitudAula));
    			estadoSolicitud = solicitudAula.getEstadoSolicitudAula().getDescripcion();
    			this.cursoAClonar = solicitudAula.getCursoAClonar();
    			pagina.getSession().setAttribute("idSolicitudAula", idSolicitudAula);
    			if(estadoSolicitud.compareTo("clonada") == 0)
    				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,solicitudAula.getCursoAClonar().getId().toString());
    			
    			// Paso 1: configurar aula
    			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA,estadoSolicitud);
    			// The faculty is stored as "id#name". The selectOrg check at 463 builds the same
    			// format from the user's organizations to decide "MisOrg".
    			idFacultad = new StringBuffer(String.valueOf(solicitudAula.getIdFacultad().toString()) ).append("#").append(solicitudAula.getFacultad()).toString();
    			nombreAsignatura = solicitudAula.getAsignatura();
    			codigoAsignatura = solicitudAula.getCodigoAsignatura();
    			anioAsignatura = String.valueOf(solicitudAula.getAnioPlanEstudio());
    			periodoAsignatura = solicitudAula.getPeriodoDesarrolloAsignatura();
    			fechaInicio = solicitudAula.getFechaInicioPeriodo();
    			if(solicitudAula.getInscripcionOnLine()!= null && solicitudAula.getInscripcionOnLine().compareTo("SI")==0){
    				disabledCodigoOnline = "";
    				checkedOnline = "checked";	
    				// A code is shown only when online enrollment is "SI" and the stored code is
    				// not empty.
    				if(solicitudAula.getCodigoInscripcionOnLine()!=null && solicitudAula.getCodigoInscripcionOnLine().compareTo("")!=0){
    					checkedOnlineCodigo = "checked";
    					valorCodigoOnLine = solicitudAula.getCodigoInscripcionOnLine();
    				}else{
    					valorCodigoOnLine = "";
    					checkedOnlineCodigo = "";
    				}
    			}else{
    				checkedOnline = "";
    				valorCodigoOnLine = "";
    				checkedOnlineCodigo = "";
    			}
    			

    			for(Iterator iter = solicitudAula.getRecursosUtilizados().iterator();iter.hasNext();){
    				
    				RecursoSolicitado recursoSolicitado = (RecursoSolicitado)iter.next();
    				TipoRecurso tRec = recursoSolicitado.getHerramientaSolicitada();
    				// Each requested resource type is marked by a session key "TipoRec_" plus its
    				// id, set to "SI". Keys are only added here, never removed.
    				String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    				pagina.getSession().setAttribute(nombParam,"SI");
    			}
    			if(estadoSolicitud.compareTo("publica") == 0)
    				tipoLicencia = solicitudAula.getTipoLicenciaMaterial().getNombre();

    			// Paso 2: agregar profesores
    			apellidoResp = solicitudAula.getResponsable().getApellido().toUpperCase();
    			nombresResp = solicitudAula.getResponsable().getNombre().toUpperCase();
    			dniResp = solicitudAula.getResponsable().getNumeroDoc();
    			tipoDocResp = solicitudAula.getResponsable().getTipoDoc();
    			contactoTelefonicoResp = solicitudAula.getResponsable().getInterno();
    			// A missing phone contact is shown as empty text.
    			if(contactoTelefonicoResp==null)
    				contactoTelefonicoResp = "";
    			if(solicitudAula.getResponsable().getEmail() != null && solicitudAula.getResponsable().getEmail().compareTo("") != 0)
    				emailResp = solicitudAula.getResponsable().getEmail();
    			// getQuiereEmailSiat is a Boolean, so null is treated as false.
    			if(solicitudAula.getResponsable().getQuiereEmailSiat() != null && solicitudAula.getResponsable().getQuiereEmailSiat())
    				emailEadResp = true;
    			this.responsableVistaWM = solicitudAula.getResponsable();
				Set setEquipoDocente = solicitudAula.getEquipoDocente();
				
	    		for(Iterator iter = setEquipoDocente.iterator();iter.hasNext();){
	    			SolicitudDocenteAula solicitudDocenteAula = (SolicitudDocenteAula)iter.next();
	    			String apellido = solicitudDocenteAula.getDocenteSolicitado().getApellido().toUpperCase();
	    			String nombres = solicitudDocenteAula.getDocenteSolicitado().getNombre().toUpperCase();
	    			String numeroDoc = solicitudDocenteAula.getDocenteSolicitado().getNumeroDoc();
	    			String tipoDoc = solicitudDocenteAula.getDocenteSolicitado().getTipoDoc();
	    			String rol = solicitudDocenteAula.getRol();
	    			
	    			apellidoDoc.add(apellido);
	    			nombreDoc.add(nombres);
	    			tipoDniDoc.add(tipoDoc);
	    			dniDoc.add(numeroDoc);
	    			rolDoc.add(rol);
	    			// "Anterior" marks members loaded from existing data rather than added in this
	    			// wizard.
	    			antNueDoc.add("Anterior");
	    		}	

    			// Paso 3: creando comisiones
    			cantidadComisiones = solicitudAula.getCantidadComisiones();
    			
           		Set comisiones = solicitudAula.getComisiones();

        		for(Iterator iterator = comisiones.iterator();iterator.hasNext();){
        			ComisionSolicitud comisionSolicitud = (ComisionSolicitud)iterator.next();
        			pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION) ).append(comisionSolicitud.getNumero()).toString(),comisionSolicitud.getNombre());
        			Vector docentesComision= new Vector();

	        		for(Iterator iter = setEquipoDocente.iterator();iter.hasNext();){
	        			SolicitudDocenteAula solicitudDocenteAula = (SolicitudDocenteAula)iter.next();
	        			String numeroDoc = solicitudDocenteAula.getDocenteSolicitado().getNumeroDoc();
	        			String rol = solicitudDocenteAula.getRol();
	        			
	            		if(controlSolicitudAula.estaAsociadoDocenteEnComision(solicitudAula.getId(), comisionSolicitud.getNumero(), numeroDoc, rol)){
	            			// The "rol-documento" format must match the strings built for cloned
	            			// commissions at 423 and 428. The commission step compares entries in
	            			// this form.
	            			String datoDocente = rol + "-" + numeroDoc;
	            			docentesComision.add(datoDocente);
	            		}
	           			// The list is stored inside the inner loop, once for each team member.
	           			// When the teaching team is empty, no teacher list is stored for this
	           			// commission.
	           			pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION) ).append(comisionSolicitud.getNumero()).toString(),docentesComision);
	    			}
				}

    			// Paso 4: migracion

    			RecursoSolicitado recursoSolicitado = controlSolicitudAula.getRecursoSolicitadoMaterial(solicitudAula.getId());
    			// A missing material resource, or one without a migration record, means no
    			// material type is migrated.
    			if(recursoSolicitado != null){
    				MigrandoMaterial migrandoMaterial = (MigrandoMaterial)recursoSolicitado.getRecursoMigracion();
    				if(migrandoMaterial != null){
    					if(!migrandoMaterial.isMaterialesPrincipales())
    						tieneMateriales = false;
    					if(!migrandoMaterial.isMaterialesEnlaces())
    						tieneEnlaces = false;
    					if(!migrandoMaterial.isMaterialesSoftwares())
    						tieneSoftware = false;
    					if(!migrandoMaterial.isMaterialesBibliografia())
    						tieneBibliografia = false;
    				}
    				else{
    					tieneMateriales = false;
    					tieneEnlaces = false;
    					tieneBibliografia = false;
    					tieneSoftware = false;
    				}
    			}
				else{
					tieneMateriales = false;
					tieneEnlaces = false;
					tieneBibliografia = false;
					tieneSoftware = false;
				}
    			
    			RecursoSolicitado recursoSolicitadoActi = controlSolicitudAula.getRecursoSolicitadoActividad(solicitudAula.getId());
    			if(recursoSolicitadoActi != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoActi.getRecursoMigracion();
    				// "SI" only when a migration record exists and asks for migration. Every other
    				// case gives "NO". The same rule is repeated for each resource below.
    				if(migrandoRec != null)
    					migraActi = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraActi = "NO";
    			}
    			else
    				migraActi = "NO";
    			
    			RecursoSolicitado recursoSolicitadoEval = controlSolicitudAula.getRecursoSolicitadoEvaluacion(solicitudAula.getId());
    			if(recursoSolicitadoEval != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoEval.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraEval =  !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraEval = "NO";
    			}
    			else
    				migraEval = "NO";
    			
    			RecursoSolicitado recursoSolicitadoForo = controlSolicitudAula.getRecursoSolicitadoForo(solicitudAula.getId());
    			if(recursoSolicitadoForo != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoForo.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraForo = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraForo = "NO";
    			}
    			else
    				migraForo = "NO";
    			
    			RecursoSolicitado recursoSolicitadoNoti = controlSolicitudAula.getRecursoSolicitadoNoticias(solicitudAula.getId());
    			if(recursoSolicitadoNoti != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoNoti.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraNoti = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraNoti = "NO";
    			}
    			else
    				migraNoti = "NO";

    			RecursoSolicitado recursoSolicitadoFaqs = controlSolicitudAula.getRecursoSolicitadoFaqs(solicitudAula.getId());
    			if(recursoSolicitadoFaqs != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoFaqs.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraFaqs = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraFaqs = "NO";
    			}
    			else
    				migraFaqs = "NO";
    			
    			RecursoSolicitado recursoSolicitadoPiza = controlSolicitudAula.getRecursoSolicitadoPizarron(solicitudAula.getId());
    			if(recursoSolicitadoPiza != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoPiza.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraPiza = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraPiza = "NO";
    			}
    			else
    				migraPiza = "NO";
    			
    			RecursoSolicitado recursoSolicitadoCale = controlSolicitudAula.getRecursoSolicitadoCalendario(solicitudAula.getId());
    			if(recursoSolicitadoCale != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoCale.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraCale = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraCale = "NO";
    			}
    			else
    				migraCale = "NO";
    			
    			RecursoSolicitado recursoSolicitadoInfo = controlSolicitudAula.getRecursoSolicitadoInformacion(solicitudAula.getId());
    			if(recursoSolicitadoInfo != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoInfo.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraInfo = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraInfo = "NO";
    			}
    			else
    				migraInfo = "NO";
    			
    			// The cast requires getClonarInfoComisiones to return a HashSet.
    			infoCloComisiones = (HashSet)solicitudAula.getClonarInfoComisiones();
    			
    			// A loaded request always starts with these fixed display defaults.
    			pagina.getSession().setAttribute("Modalidad", "presencial");
    			pagina.getSession().setAttribute("TipoAcceso", "publico");
    			pagina.getSession().setAttribute("ListaCorreo", "No");
    			pagina.getSession().setAttribute("EstiloVisual", "standard");
    			pagina.getSession().setAttribute("MostrarEnOfertaEducativa", "No"); 
    			
    			// A template is configured only for a new classroom that is not a clone.
    			// getAulaNueva is a Boolean and is checked for null before unboxing.
    			if(solicitudAula.getAulaNueva() != null && solicitudAula.getAulaNueva() && solicitudAula.getCursoAClonar() == null){
    				pagina.getSession().setAttribute("ConfigurarPlantilla","Si");
        			DatosCreacionAula datosCreacionAula = solicitudAula.getDatosCreacionAula();
        			if(datosCreacionAula != null && datosCreacionAula.getPlantilla() != null){
                   		pagina.getSession().setAttribute("PlantillaPermiso",datosCreacionAula.getPlantilla().getId().toString());
        			}
    			}
    			else
    				pagina.getSession().setAttribute("ConfigurarPlantilla","No");
    			
    		}
    		else{
    			desde = "SolicitandoAula";
    			estadoSolicitud = "nueva";
    			// This overwrites the "nueva" default with the radio parameter. The request must
    			// carry that parameter, because the compareTo calls below would fail on null.
    			estadoSolicitud = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
    			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA,estadoSolicitud);
    			if(estadoSolicitud.compareTo("nueva") == 0)
    		    	this.cursoAClonar = null;
    			else if(estadoSolicitud.compareTo("clonada") == 0){
    				String idAulaAClonar = pagina.getParameter(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
    				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,idAulaAClonar);
    		    	this.cursoAClonar = controlAula.getCurso(Long.valueOf(idAulaAClonar));
    		    	String org = this.cursoAClonar.getAulaCompuesta().getNombre();
    		    	// The campus organization is shown as "Area Central". Line 462 applies the
    		    	// same renaming, so the "id#name" strings compare equal.
    		    	if(org.compareTo(TIPO_AULAS.CAMPUS) == 0)
    		    		org = "Area Central";
   		    		idFacultad = new StringBuffer(String.valueOf(this.cursoAClonar.getAulaCompuesta().getId().toString()) ).append("#").append(org).toString();
    		    	nombreAsignatura = this.cursoAClonar.getNombre();
    		    	// Cargo desde el aula a clonar la asignatura y el código
    		    	
    		    	if(nombreAsignatura.indexOf("(")<=0){
    		    		for(int i = 2006;i < 2050;i++)
    		    			nombreAsignatura = nombreAsignatura.replaceAll(new StringBuffer(" - ").append(i).toString(),"");
    		    	}
    		    	else{
    		    		int pre = nombreAsignatura.indexOf("(");
    		    		int pos = nombreAsignatura.indexOf(")");
    		    		codigoAsignatura = nombreAsignatura.substring(pre+1,pos);
    		    		nombreAsignatura = nombreAsignatura.substring(0,pre-1);
    		    	}
    		    	// servicios TIPO DE RECURSO
    	            try {
    	    	    	Vector recursosDelAula = controlAula.recursosUtilizadosEnElAula(cursoAClonar.getId());
    	    	    	for(int i = 0;i < recursosDelAula.size();i++){
    						TipoRecurso tRec = (TipoRecurso)recursosDelAula.elementAt(i);
    						String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    						pagina.getSession().setAttribute(nombParam,"SI");
    	    	    	}
    				} catch (Exception e1) {
    					e1.printStackTrace();
    				}
    		    	
    				Vector responsables = controlAula.getPersonasResponsablesDelAula(this.cursoAClonar.getId());
    		    	// Only the first responsible person of the source classroom is used.
    		    	if(responsables!=null && responsables.size()>0){
    		    		this.responsable = controlAula.getParticipante(this.cursoAClonar.getId(), ((Persona)responsables.get(0)).getId());
    		    		apellidoResp = this.responsable.getPersona().getApellido().toUpperCase();
    		    		nombresResp = this.responsable.getPersona().getNombre().toUpperCase();
    		    		dniResp = this.responsable.getPersona().getNumeroDoc();
    		    		tipoDocResp = this.responsable.getPersona().getTipoDoc();
    		    		if(this.responsable.getPersona().getEmail() != null && this.responsable.getPersona().getEmail().compareTo("") != 0)
    		    			emailResp = this.responsable.getPersona().getEmail();
    		    		// The flag is set when the responsible participant has a non-empty EAD
    		    		// email.
    		    		if(this.responsable.getEmailEad() != null && this.responsable.getEmailEad().compareTo("") != 0)
    		    			emailEadResp = true;	    			
    		    	}
    		    	
    		    	Vector usuarios = controlAula.getParticipantes(this.cursoAClonar.getId(), TIPO_USUARIOS.ADMINISTRADOR, null);
    		    	if(usuarios!=null && !usuarios.isEmpty()){

    		    		for (int i = 0; i < usuarios.size(); i++) {
    		    			Participante participante = (Participante)usuarios.get(i);
   		    				String apellido = participante.getPersona().getApellido().toUpperCase();
    		    			String nombres = participante.getPersona().getNombre().toUpperCase();
    		    			String numeroDoc = participante.getPersona().getNumeroDoc();
    		    			String tipoDoc = participante.getPersona().getTipoDoc();
    	    		    	// An administrator is added only when both the full name and the
    	    		    	// document number differ from the responsible person's. This keeps the
    	    		    	// responsible person from being listed twice.
    	    		    	if(nombres.compareTo(nombresResp)!=0 || apellido.compareTo(apellidoResp)!=0){
    	    		    		if(numeroDoc.compareTo(dniResp)!=0){
			    		    		apellidoDoc.add(apellido);
			    		    		nombreDoc.add(nombres);
			    		    		tipoDniDoc.add(tipoDoc);
			    		    		dniDoc.add(numeroDoc);
			    		    		rolDoc.add(TIPO_USUARIOS.ADMINISTRADOR);
			    		    		antNueDoc.add("Anterior");
	    		    		}
    		    			}
    		    		}
    		    	}
    		    	
    		    	// These participants keep their names as stored, while administrators above
    		    	// are upper-cased.
    		    	Hashtable hashtable = controlAula.getParticipantesDelAula(this.cursoAClonar.getId(), false, false);
    		    	Vector equipoDocente  = (Vector) hashtable.get("Participantes");
    		    	for (int i = 0; i < equipoDocente.size(); i++) {
    		    		Participante participante = (Participante)equipoDocente.elementAt(i);
    		    		apellidoDoc.add(participante.getPersona().getApellido());
    		    		nombreDoc.add(participante.getPersona().getNombre());
    		    		tipoDniDoc.add(participante.getPersona().getTipoDoc());
    		    		dniDoc.add(participante.getPersona().getNumeroDoc());
    		    		rolDoc.add(participante.getTipoUsuario().getNombre());
    		    		antNueDoc.add("Anterior");
    				}
    		    	
    		    	// comisiones y profesores asociados
    		    	Vector comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre","aulaCompuesta.id == "+this.cursoAClonar.getId());
    		    	cantidadComisiones = comisionesOrigen.size();
    		    	// Commissions are numbered from 1 in the order returned, sorted by name. This
    		    	// matches the numbering by getNumero() that is used when an existing request
    		    	// is loaded, so both paths build the same session keys.
    		    	for(int i = 1;i <= cantidadComisiones;i++){
    		    		Comision comorig = (Comision)comisionesOrigen.elementAt(i - 1);
    		    		String nombreCom = comorig.getNombre();
    		    		int pre = nombreCom.indexOf("(");
    		    		// Drops a " (...)" suffix from the commission name. The space before "("
    		    		// is removed too.
    		    		if(pre>0)
    		    			nombreCom = nombreCom.substring(0,pre-1);
    					pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION) ).append(i).toString(),nombreCom);
    		    		// obtengo los participantes y los guardo en el atributo corespondiente
    		    		Vector encargados = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(comorig.getId());
    		    		Vector docTutor = controlAula.getParticipantesEncargadoComision(comorig.getId());
            			Vector docentes= new Vector();
    		    		for(int j = 0;j < encargados.size();j++){
    		    			Participante pc = (Participante)encargados.elementAt(j);
    		    			String string = new StringBuffer(String.valueOf(pc.getTipoUsuario().getNombre())).append("-").append(pc.getPersona().getNumeroDoc()).toString();
    		    			docentes.add(string);
    		    		}
    		    		for(int j = 0;j < docTutor.size();j++){
    		    			Participante pc = (Participante)docTutor.elementAt(j);
    		    			String string = new StringBuffer(String.valueOf(pc.getTipoUsuario().getNombre())).append("-").append(pc.getPersona().getNumeroDoc()).toString();
    		    			docentes.add(string);
    		    		}
    					pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION) ).append(i).toString(),docentes);
    		    	}
    		    	
    			} else if(estadoSolicitud.compareTo("estandar") == 0){
    		    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
    		    	for(int i = 0;i < tiposRec.size();i++){
    		    		TipoRecurso tRec = (TipoRecurso)tiposRec.elementAt(i);
    		    		String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    		    		pagina.getSession().setAttribute(nombParam,"SI");
    		    	}
    			}
    			else if(estadoSolicitud.compareTo("publica") == 0){
    		    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");
    		    	for(int i = 0;i < tiposRec.size();i++){
    		    		TipoRecurso tRec = (TipoRecurso)tiposRec.elementAt(i);
    		    		String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    		    		pagina.getSession().setAttribute(nombParam,"SI");
    		    	}
    		    	// Public classrooms default to the BY_NC_SA material license.
    		    	tipoLicencia = TIPO_LICENCIAS.BY_NC_SA;
    			}
    		}
    		// This is set before the view is built. The next request then saves the posted values
    		// instead of reloading everything.
    		pagina.getSession().setAttribute("PasoAnterior",pasoActual);
    		Vector orgUsr = this.controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
    		String esMiOrg = "TodasOrg";
    		// With no faculty chosen, "MisOrg" only requires that the user belongs to some
    		// organization. Otherwise the chosen faculty must be one of them.
    		if(idFacultad == null){
    			if(orgUsr.size()>0)
    				esMiOrg = "MisOrg";
    		}
    		else{
	    		// The loop stops at the first matching organization.
	    		for(int i = 0;i < orgUsr.size() && esMiOrg.compareTo("TodasOrg") == 0;i++){
	    			Organizacion org = (Organizacion)orgUsr.elementAt(i);
	    	    	String organiz = org.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ? "Area Central" : org.getNombre();
	    			String idFac = new StringBuffer().append(org.getId()).append("#").append(organiz).toString();
	   				if(idFac.equals(idFacultad))
	    				esMiOrg = "MisOrg";
	    		}
    		}
    		pagina.getSession().setAttribute("selectOrg",esMiOrg);
			pagina.getSession().setAttribute("facultad",idFacultad);
			pagina.getSession().setAttribute("nombreAula",nombreAsignatura);
			pagina.getSession().setAttribute("codigoAula",codigoAsignatura);
			pagina.getSession().setAttribute("anioAula",anioAsignatura);
			pagina.getSession().setAttribute("cuatrimestre",periodoAsignatura);
			pagina.getSession().setAttribute("InscripcionOnLine",checkedOnline);
			pagina.getSession().setAttribute("InscripcionOnLineCodigo",checkedOnlineCodigo);
			pagina.getSession().setAttribute("InscripcionOnLineValorCodigo",valorCodigoOnLine);
			pagina.getSession().setAttribute("inicio",fechaInicio);
			pagina.getSession().setAttribute("disabledCodigoOnline",disabledCodigoOnline);
			if(estadoSolicitud.compareTo("publica") == 0){
				aulaPublica = "SI";
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,tipoLicencia);
			}
			else if(estadoSolicitud.compareTo("estandar") == 0)
				aulaEstandar = "SI";
			
			pagina.getSession().setAttribute("apellidoResponsable",apellidoResp);
			pagina.getSession().setAttribute("nombresResponsable",nombresResp);
			pagina.getSession().setAttribute("nroDocResponsable",dniResp);
			pagina.getSession().setAttribute("tipo_docResponsable",tipoDocResp);
			pagina.getSession().setAttribute("telefonoResponsable",contactoTelefonicoResp);
			pagina.getSession().setAttribute("emailResponsable",emailResp);
			// Stored as the text "true" or "false".
			pagina.getSession().setAttribute("emailEADResponsable",new StringBuffer(String.valueOf(emailEadResp) ).toString());
			
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO,apellidoDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO,nombreDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO,dniDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO,tipoDniDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO,rolDoc);
			pagina.getSession().setAttribute("AnteriorONuevoEquipoDocente",antNueDoc);
			pagina.getSession().setAttribute("cantidadComisiones",new StringBuffer(String.valueOf(cantidadComisiones) ).toString());
			
			String migraMateriales = tieneMateriales ? "SI" : "NO";
			String migraSoftware = tieneSoftware ? "SI" : "NO";
			String migraEnlaces = tieneEnlaces ? "SI" : "NO";
			String migraBibliografia = tieneBibliografia ? "SI" : "NO";
			
			// Migration choices are written only for cloned classrooms. For a clone started by the
			// user, all material flags stay true and every other resource stays "NO".
			if(estadoSolicitud.compareTo("clonada") == 0){
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES).toString(),migraMateriales);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.SOFTWARE).toString(),migraSoftware);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.ENLACES).toString(),migraEnlaces);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.BIBLIOGRAFIA).toString(),migraBibliografia);

				// True when at least one material type is migrated.
				noMostrarMigracionUnificada = tieneMateriales || tieneEnlaces || tieneSoftware || tieneBibliografia;
				pagina.getSession().setAttribute("noMostrarMigracionUnificada", new StringBuffer(String.valueOf(noMostrarMigracionUnificada)).toString());
				
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, migraActi);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, migraEval);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, migraForo);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, migraNoti);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, migraFaqs);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, migraPiza);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, migraCale);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, migraInfo);
				
				Iterator it = infoCloComisiones.iterator();
				while(it.hasNext()){
        			ClonarInfoComision cloInfoCom = (ClonarInfoComision)it.next();
        			// Maps each source commission id to the name of its destination commission.
        			// The set is empty unless an existing request was loaded.
        			pagina.getSession().setAttribute(new StringBuffer("DESTINO_COMISION_").append(cloInfoCom.getComisionOrigen().getId()).toString(),cloInfoCom.getComisionDestino().getNombre());
				}
			}
			html += this.getModoVista(desde, aulaEstandar, aulaPublica);
    	}else{
    		// Vuelve de otra página, pero el desde y los estándares están en la página actual
			desde = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_DESDE_USUARIO_ES_O_NO);
			aulaEstandar = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
			aulaPublica = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);
			
			// cursoAClonar is rebuilt from the id kept in session, which is stored at 93 or 329.
			// If no id was stored, the field keeps its current value.
			String idAulaAClonar = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
			if(idAulaAClonar!=null)
				this.cursoAClonar = controlAula.getCurso(Long.valueOf(idAulaAClonar));
			// The view is built before the values posted by the previous step are saved to
			// session.
			html += this.getModoVista(desde, aulaEstandar, aulaPublica);

   			// Cargo parámetros y grabo valores en session
   			if(pasoAnterior.compareTo("1") == 0){	
   				generarValoresSessionPaso1ConfigurarAula();
   			} else if(pasoAnterior.compareTo("2") == 0)
   				generarValoresSessionPaso2AgregarProfesores();
			else if(pasoAnterior.compareTo("3") == 0)	
				generarValoresSessionPaso3CreandoComisiones();
   			else if(pasoAnterior.compareTo("4") == 0)	
   				generarValoresSessionPaso4Migracion();
	       	else if(pasoAnterior.compareTo("WM") == 0)	
		        generarValoresSessionPasoWM();
   			pagina.getSession().setAttribute("PasoAnterior",pasoActual);
		}
		return html;
    }
}
