package helpers.solicitudAula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;
import utils.Utils;

/**
 * Builds the HTML hidden fields for the course request and stores the wizard step values
 * (course data, teaching staff, commissions, migration options and workspace settings) in the session.
 */
public class HelperSolicitudAula extends Helper {
	ControlSolicitudAula controlSolicitudAula=null;

	Curso cursoAClonar=null; // para crear un alias, se tiene el curso al cual apunta

	boolean desdeUsuario=true; // es la solicitud accedida desde el usuario, o desde la administracion (alias)
	boolean solicitudEstandar = false;
	boolean solicitudPublica = false;
	int size_equipoDocenteTotal = 0;

	/** Returns the html code for the hidden fields */
	private String getModoVista(String desde, String aulaEstandar, String aulaPublica)
	{
		String html="";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_DESDE_USUARIO_ES_O_NO+"\" type=\"hidden\" value=\""+desde+"\" >\n";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR+"\" type=\"hidden\" value=\""+aulaEstandar+"\" >\n";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA+"\" type=\"hidden\" value=\""+aulaPublica+"\" >\n";

		if (desde.compareTo(ACCIONES_A_REALIZAR.SOLICITANDO_AULA)==0)
			desdeUsuario=true;
		else
			desdeUsuario=false;
		
		solicitudEstandar = aulaEstandar.compareTo("SI")==0;
		solicitudPublica  = aulaPublica.compareTo("SI")==0;
		
		return html;
	}

	/** para el primer paso, genera todos los parametros necesarios para crear un aula */
	private void generarValoresSessionPaso1ConfigurarAula() throws Exception
	{
		String fac             = pagina.getParameter("facultad"); 
		String facTodas        = pagina.getParameter("facultad_Todas"); 
		String facPropias      = pagina.getParameter("facultad_Propias");  
		String tipoSelectOrg   = pagina.getParameter("selectOrg");
		if (fac==null )
		{
			if (tipoSelectOrg.compareTo("TodasOrg")==0)
				fac = facTodas;
			else
				fac = facPropias;
		}
		
		
		String nombreAula      = pagina.getParameter("nombreAula");
		String codigoAula      = pagina.getParameter("codigoAula");
		String anioAula        = pagina.getParameter("anioAula");
		String cuatrimestre    = pagina.getParameter("cuatrimestre");
		String inscOnLine      = pagina.getParameter("InscripcionOnLine");
		String codigoInscOnLine      = pagina.getParameter("InscripcionOnLineCodigo");
		String valorCodigoInscOnLine      = pagina.getParameter("InscripcionOnLineValorCodigo");

		String fechaNueva      = pagina.getParameter("inicio"); 

		// Ponnerlas de nuevo en sesion (por las dudas)
		pagina.getSession().setAttribute("facultad", fac);
		pagina.getSession().setAttribute("selectOrg", tipoSelectOrg);

		pagina.getSession().setAttribute("nombreAula",nombreAula);
		pagina.getSession().setAttribute("codigoAula",codigoAula);
		pagina.getSession().setAttribute("anioAula",anioAula);
		pagina.getSession().setAttribute("cuatrimestre",cuatrimestre);

		String checkinscOnLine = "";
		if (inscOnLine != null && inscOnLine.compareTo("SI") == 0) {
			checkinscOnLine="checked";
		}
		String checkCodInscOnLine = "";
		if (codigoInscOnLine != null && codigoInscOnLine.compareTo("SI") == 0) {
			checkCodInscOnLine="checked";
		}
		pagina.getSession().setAttribute("InscripcionOnLine", checkinscOnLine);
		pagina.getSession().setAttribute("InscripcionOnLineCodigo", checkCodInscOnLine);
		pagina.getSession().setAttribute("InscripcionOnLineValorCodigo", valorCodigoInscOnLine);
				
		Timestamp fechaInicio = Utils.getTimestampDeFecha( fechaNueva );
		pagina.getSession().setAttribute("inicio",fechaInicio);

		String estadoSolicitud = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		
		if (estadoSolicitud.compareTo("estandar")==0)
		{
			// Pedir los recursos
			TipoRecurso tRec = null;
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
			
			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				pagina.getSession().setAttribute(nombParam,"SI");
			}
		}else
		if (estadoSolicitud.compareTo("publica")==0)
		{
			// Pedir los recursos
			TipoRecurso tRec = null;
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");

			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				if (tRec.getSolicitudAulaPublica().compareTo("Fijo")==0)
					pagina.getSession().setAttribute(nombParam,"SI");
				
				else
					if (tRec.getSolicitudAulaPublica().compareTo("Opcional")==0)
			{
				String param = pagina.getParameter(nombParam);
				param=(param!=null && param.compareTo("null")!=0) ? param : "NO";
				pagina.getSession().setAttribute(nombParam,param);
			}
			}
		}else
		{
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("nueva");
			TipoRecurso tRec = null;
			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				String param = pagina.getParameter(nombParam);
				param=(param!=null && param.compareTo("null")!=0) ? param : "NO";
				pagina.getSession().setAttribute(nombParam,param);
			}
		}
		
		//----- Materiales si es del tipo publico
		
		if (solicitudPublica)
		{
			String tipoLicencia = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,tipoLicencia);
		}
		
	}

	/** para el paso 2, genera todos los parametros necesarios para crear el equipo docente */
	private void generarValoresSessionPaso2AgregarProfesores() throws Exception
	{
		String apellidoResponsable       = pagina.getParameter("apellido"); 
		String nombreResponsable         = pagina.getParameter("nombres"); 
		String tipoDocumentoResponsable  = pagina.getParameter("tipo_doc");
		String documentoResponsable      = pagina.getParameter("nroDoc");  
		String emailResponsable          = pagina.getParameter("email");  
		String emailResponsable2         = pagina.getParameter("email2");
		String telefonoResponsable       = pagina.getParameter("telefono");
		
		
		pagina.getSession().setAttribute("apellidoResponsable", apellidoResponsable);
		pagina.getSession().setAttribute("nombresResponsable", nombreResponsable);
		pagina.getSession().setAttribute("tipo_docResponsable", tipoDocumentoResponsable);
		pagina.getSession().setAttribute("nroDocResponsable", documentoResponsable);
		pagina.getSession().setAttribute("emailResponsable", emailResponsable);
		pagina.getSession().setAttribute("emailEADResponsable", emailResponsable2);
		pagina.getSession().setAttribute("telefonoResponsable", telefonoResponsable);

		
		String cantEquipoDocente=pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);

		size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
		size_equipoDocenteTotal++; // Como el primer docente no esta en la lista (paso 1 de aula), sumo uno
		
		Vector nombresDocentesUtilizados = new Vector();
		Vector apellidoDocentesUtilizados = new Vector();
		Vector documentoDocentesUtilizados = new Vector();
		Vector rolDocentesUtilizados = new Vector();
		Vector administradorDocentesUtilizados = new Vector();
		Vector seleccionDocentesUtilizados=new Vector();
		Vector tiposDeDocs= new Vector();
		
		int cantidadDocentesDelEquipo = 0;
		
		for (int i=0;i<size_equipoDocenteTotal;i++)
		{
			String apellidoDocente                       = pagina.getParameter("apellido"+i);
			
			
			if (apellidoDocente==null || apellidoDocente.compareTo("")==0)
			{
				continue;
			}else
			{
				String nombreDocente                         = pagina.getParameter("nombres" +i);
				String tipodocumentoDocente                  = pagina.getParameter("tipo_doc" +i);
				String documentoDocente                      = pagina.getParameter("nroDoc" +i);
				String rolDocente       = pagina.getParameter("rol" +i);
				String administradorDocente                  = pagina.getParameter("administrador" +i);
				String seleccionAntNue                       = pagina.getParameter("SeleccionAntNue" +i);
	
	
				
				nombresDocentesUtilizados.add(nombreDocente);
				apellidoDocentesUtilizados.add(apellidoDocente);
				documentoDocentesUtilizados.add(documentoDocente);
				tiposDeDocs.add(tipodocumentoDocente);
				rolDocentesUtilizados.add(rolDocente);
				administradorDocentesUtilizados.add(administradorDocente);
				
				seleccionDocentesUtilizados.add(seleccionAntNue);
				
				cantidadDocentesDelEquipo++;
			}
			
		}
		

		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE,String.valueOf(cantidadDocentesDelEquipo));
		
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO,nombresDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO,apellidoDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO,documentoDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO,tiposDeDocs);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO,rolDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO,administradorDocentesUtilizados);
		pagina.getSession().setAttribute("AnteriorONuevoEquipoDocente",seleccionDocentesUtilizados);
	}

	/** para el paso 3, genera todos los parametros necesarios para crear las comisiones */
	private void generarValoresSessionPaso3CreandoComisiones() throws Exception
	{
		if (solicitudEstandar)
			return;
		if (solicitudPublica)
			return;
		String cantidadComisiones = pagina.getParameter("cantidadComisiones");

		String []docentesACargoComision;
		int cantCom = Integer.parseInt(cantidadComisiones);
		pagina.getSession().setAttribute("cantidadComisiones",cantidadComisiones);
		for (int i=1;i<=cantCom;i++)
		{
			String nombreComision = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_COMISION+i);
			docentesACargoComision = pagina.getParameterValues(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+i);
			// Estoy clonando un alias! me fijo si el nombre cambio o no
			if (this.cursoAClonar != null)	
			{
				String valorNombreComAnt =(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+i);
				if (valorNombreComAnt != null)
					if (valorNombreComAnt.compareTo(nombreComision)!=0)
					{// Esta pasando a llamarse de otra manera, modificarla en el otro parametro donde se usa
						Object [] comisionesOrigen = cursoAClonar.getAulas().toArray();
						// Para cada comision del curso origen
						for (int j=0;j<comisionesOrigen.length;j++)
						{
							Comision com = (Comision) comisionesOrigen[j];
							String nombreAsign = (String) pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
							// Coincide con el que cambio!
							if (nombreAsign != null)
								if (nombreAsign.compareTo(valorNombreComAnt)==0)
								{
									pagina.getSession().setAttribute("DESTINO_COMISION_"+com.getId(),nombreComision);
								}
						}
					}				
			}
			
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+i, nombreComision);

			Vector docentes=new Vector();
			if (docentesACargoComision != null && docentesACargoComision.length > 0)						
				for (int j = 0; j < docentesACargoComision.length; j++) 
				{
					String string = docentesACargoComision[j];
					docentes.add(string);
				}
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+i,docentes);

		}
	}


	/** para el paso 4, guarda en sesion las opciones de migracion y el destino de cada comision */
	private void generarValoresSessionPaso4Migracion() throws Exception
	{
		String migraMateriales = pagina.getParameter("Migra"+RECURSOS.MATERIALES);
		String migraSoftware = pagina.getParameter("Migra"+RECURSOS.SOFTWARE);
		String migraEnlaces = pagina.getParameter("Migra"+RECURSOS.ENLACES);
		String migraBibliografia = pagina.getParameter("Migra"+RECURSOS.BIBLIOGRAFIA);
		String migraMaterialesAdicionales = pagina.getParameter("Migra"+RECURSOS.MATERIALES_ADICIONALES);
		String solicitudMigracionMate = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
		String solicitudMigracionActi = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
		String solicitudMigracionEval = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
		String solicitudMigracionForo = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
		String solicitudMigracionNoti = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
		String solicitudMigracionPiza = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
		String solicitudMigracionFaqs = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
		String solicitudMigracionCale = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
		String solicitudMigracionInfo = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
		

		
		
		// Ponnerlas de nuevo en sesion (por las dudas)
		pagina.getSession().setAttribute("Migra"+RECURSOS.MATERIALES,migraMateriales);
		pagina.getSession().setAttribute("Migra"+RECURSOS.SOFTWARE,migraSoftware);
		pagina.getSession().setAttribute("Migra"+RECURSOS.ENLACES,migraEnlaces);
		pagina.getSession().setAttribute("Migra"+RECURSOS.BIBLIOGRAFIA,migraBibliografia);
		pagina.getSession().setAttribute("Migra"+RECURSOS.MATERIALES_ADICIONALES,migraMaterialesAdicionales);

		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES,solicitudMigracionMate);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES,solicitudMigracionActi);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES,solicitudMigracionEval);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS,solicitudMigracionForo);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS,solicitudMigracionNoti);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS,solicitudMigracionPiza);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON,solicitudMigracionFaqs);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS,solicitudMigracionCale);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION,solicitudMigracionInfo);
		

		// Para saber cual es el origen de mi alias
		if (cursoAClonar != null)	
		{
			Object [] comisionesOrigen = cursoAClonar.getAulas().toArray();
			// Para cada comision del curso origen
			for (int i=0;i<comisionesOrigen.length;i++)
			{
				Comision com = (Comision) comisionesOrigen[i];
				String destinoCom = pagina.getParameter("DestinoComision_"+com.getId());
				pagina.getSession().setAttribute("DESTINO_COMISION_"+com.getId(),destinoCom);
			}

		}		
		
	}
	
	private void generarValoresSessionPasoWM() throws Exception
	{
		String modalidad = pagina.getParameter("Modalidad");
		String tipoAcceso = pagina.getParameter("TipoAcceso");
		String listaCorreo = pagina.getParameter("ListaCorreo");
		String estiloVisual = pagina.getParameter("EstiloVisual");
		String mostrarOfertaEduc = pagina.getParameter("MostrarEnOfertaEducativa");
		String plantilla = pagina.getParameter("PlantillaPermiso");
		
		pagina.getSession().setAttribute("Modalidad", modalidad);
		pagina.getSession().setAttribute("TipoAcceso", tipoAcceso);
		pagina.getSession().setAttribute("ListaCorreo", listaCorreo);
		pagina.getSession().setAttribute("EstiloVisual", estiloVisual);
		pagina.getSession().setAttribute("MostrarEnOfertaEducativa", mostrarOfertaEduc);
		if (plantilla!=null)
			pagina.getSession().setAttribute("PlantillaPermiso",plantilla);
		
	}

	
}
