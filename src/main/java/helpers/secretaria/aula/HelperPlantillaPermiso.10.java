package helpers.secretaria.aula;
import cliente.pagina.PaginaCarrera;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.PlantillaPermiso;
import server.secretaria.aula.ControlPlantillaPermiso;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperPlantillaPermiso  extends Helper{
	
	ControlPlantillaPermiso ctrlPlantillaPermiso = null;
	
	/**
	 * A partir del tipo de plantilla recibida en cada una de las pantallas 
	 * escribe el lenguaje HTML correspondiente para formar la pantalla
	 * de Edición múltiple, paso 3: Seleccion de los cambios de permisos
	 * y guarda los cambios en las plantillas o en las aulas
	 * 
	 * @return el código en lenguaje HTML
	 * @throws Exception
	 */
	public String getHTMLEdicionMultipleGuardarPermisos() throws Exception{
		
		String html = "";
		
		try {
			
			html += pasosEdicionMultiple(3);
			
			// En un parametro se envia el tipo de la plantilla mostrada, puede ser: aula, organizacion
			String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
			
			String propagarCambios = pagina.getParameter(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN);
			
			String htmlCambiosRecUsr = "";
			String htmlDatosCambiados = "";
			PlantillaPermiso plant;
			html += "<h2>Datos Guardados</h2> <br/>";
			
			Timestamp fechaHoy= new Timestamp((new Date()).getTime());
			String fechaHr=Utils.getStrSqlDate(fechaHoy)+" "+Utils.getHoraTimestamp(fechaHoy);
			
			// Propaga los cambios en las plantillas seleccionadas.
			if(propagarCambios.compareTo("Plantillas") == 0){
				
				// Cabecera de la tabla con los datos de los cambios realizados.
				htmlDatosCambiados += "    <thead><tr><th>Plantilla</th><th>Estado</th><th>Aulas</th></tr></thead>\n";
				Long idOrg = null;
				if(pagina instanceof PaginaCarrera)
					idOrg = pagina.getIdAula();
				
				htmlDatosCambiados += "<tbody>";
				// Obtiene los id de las plantillas que se seleccionaron para la propagacion de cambios.
				// dependiendo de una condicion se modificara o creara una plantilla la cual quedara asociada a un aula.
				String[] idsPlantDestino =  pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO);
				for(int i=0; i < idsPlantDestino.length; i++){
					PlantillaPermiso plantDest = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", new Long(idsPlantDestino[i]));
					
					Vector aulas;
					plant = null;
					aulas = new Vector();
					// Si es secretaria o no tiene organizacion ctrlPlantillas modifica la plantilla
					if(idOrg == null){
						plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
						aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaCompuesta", "", "plantillaPermiso.id ==" + plantDest.getId(), true);
						htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
					}else{
						// si tiene organizacion y la plantilla es suya solo se modifica
						// si no, se fija si la plantilla es usada solo por su organizacion.
						if(plantDest.getAulaCreacion().getId().equals(idOrg)){
							plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
							aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId());
							htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
						}else{
							boolean unicaDeOrganiz = ctrlPlantillaPermiso.plantillaDeUnaOrg(plantDest.getId(), idOrg);
							// si es unica de la organizacion entonces se modifica y se pone el nombre posta de la plantilla.
							// si no se crea una nueva con el nombre de la plant vieja + la hora y fecha.
							if(unicaDeOrganiz){
								plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
								aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId());
								htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
							}else{
								String nombre = plantDest.getNombre()+" - "+fechaHr;
								plant = ctrlPlantillaPermiso.crearPlantilla(null, nombre, tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
								ctrlPlantillaPermiso.copiarPermisos(plantDest.getId().toString(), plant);
								aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId() + " && aulaCompuesta.id==" + idOrg);
								html += "Crea Plantilla "+plant.getNombre();
								htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Creada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
							}
						}
					}
						
						// Si la plantilla es tipo aula se agregan (al actual) o borran los permisos de aula, comision y grupo (si no solo son de organizacion):
						// y se agregan (al actual) o borran los permisos seleccionados para todos los objectos de los organizacion seleccionados.
						if(tipoPlant.compareTo("aula")==0){
							Vector resultAula = 	agregarModificarAlgunosItemsPlantillaEdicionMult(plant, "aula","checksAula","aula");
							Vector resultCom =  agregarModificarAlgunosItemsPlantillaEdicionMult(plant,"comision","checksCom","comision");
							Vector resultGpo =  agregarModificarAlgunosItemsPlantillaEdicionMult(plant,"grupo","checksGpo","grupo");
							
							if(htmlCambiosRecUsr.length() == 0){
								// Escribe el texto formado en agregarModificarAlgunosItems
								if(((String)resultAula.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de aula </legend>";
									htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultCom.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de comisión </legend>";
									htmlCambiosRecUsr += ((String)resultCom.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultGpo.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de grupo </legend>";
									htmlCambiosRecUsr += ((String)resultGpo.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
							}
							for(int j = 0; j < aulas.size(); j++){
								AulaCompuesta aula = (AulaCompuesta)aulas.elementAt(j);
								ctrlPlantillaPermiso.modificarAlgunosPermisosAulaEdicionMult_Plant(aula.getId(),(Vector)resultAula.elementAt(1),(Vector)resultCom.elementAt(1),(Vector)resultGpo.elementAt(1) ,fechaHoy);
								aula.setPlantillaPermiso(plant);
							}
						} else{
							//si la plantilla es tipo org, elimina o agrega los permisos en las org seleccionadas/
							Vector resultAula = 	agregarModificarAlgunosItemsPlantillaEdicionMult(plant, "aula","checksAula",tipoPlant);
							if( htmlCambiosRecUsr.length() == 0 && ((String)resultAula.elementAt(0)).length()>0){
								htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
								String tipoAula = (tipoPlant.compareTo("organizacion") == 0)?"organización":tipoPlant;
								htmlCambiosRecUsr += "  <legend> Herramientas de "+tipoAula+" </legend>";
								htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
								htmlCambiosRecUsr += "  </fieldset>";
							}
							for(int j = 0; j < aulas.size(); j++){
								Aula aula = (Aula)aulas.elementAt(j);
								ctrlPlantillaPermiso.modificarAlgunosPermisosOrganizacionEdicionMult_Plant(aula.getId(),(Vector)resultAula.elementAt(1),fechaHoy);
							}
						}
					
				}
				htmlDatosCambiados += "</tbody>";
			}else
				// edita por cada aula seleccionada
				if (propagarCambios.compareTo("Aulas") == 0){
					// Obtiene los id de las aulas que se seleccionaron para la propagacion de cambios.
					//agrega los permisos seleccionado al aula que la obtiene solo con el id
					String[] idsAulasDestino =  pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_AULAS);
					for(int i=0; i< idsAulasDestino.length; i++){
						AulaCompuesta aula=(AulaCompuesta)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaCompuesta","nombre","id ==" + new Long(idsAulasDestino[i]), true).elementAt(0);
						
						// Si la plantilla es tipo aula se agregan, comision y grupo (si no solo son de org):
						if(tipoPlant.compareTo("aula")==0){
							Vector resultAula = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"aula","checksAula","aula");
							Vector resultCom = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"comision","checksCom","comision");
							Vector resultGpo = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"grupo","checksGpo","grupo");
							if(htmlCambiosRecUsr.length() == 0){
								if(((String)resultAula.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de aula </legend>";
									htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultCom.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de comisión </legend>";
									htmlCambiosRecUsr += ((String)resultCom.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultGpo.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de grupo </legend>";
									htmlCambiosRecUsr += ((String)resultGpo.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
							}
							ctrlPlantillaPermiso.modificarAlgunosPermisosAulaEdicionMult_Aula(aula.getId(),(Vector)resultAula.elementAt(1),(Vector)resultCom.elementAt(1),(Vector)resultGpo.elementAt(1) ,fechaHoy);
						} else {
							//si la plantilla es tipo org, elimina o agrega los permisos de alguna org
							Vector resultAula = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"aula","checksAula",tipoPlant);
							if( htmlCambiosRecUsr.length() == 0 && ((String)resultAula.elementAt(0)).length()>0){
								htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
								String tipoAula = (tipoPlant.compareTo("organizacion") == 0)?"organización":tipoPlant;
								htmlCambiosRecUsr += "  <legend> Herramientas de "+tipoAula+" </legend>";
								htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
								htmlCambiosRecUsr += "  </fieldset>";
							}
							ctrlPlantillaPermiso.modificarAlgunosPermisosOrganizacionEdicionMult_Aula(aula.getId(),(Vector)resultAula.elementAt(1));
						}
					}
				}
			
			
			html += htmlCambiosRecUsr;
			if(htmlDatosCambiados.length()>0){
				// Tabla con los datos guardados
				html += "  <fieldset>";
				html += "  <legend> Datos modificados </legend>";
								
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html += "   $(document).ready( function () {\n";
				html += "      $(\"#tablaCambios\").dataTable({\n";
				html += "		\"bJQueryUI\": true,\n";
				html += "		\"sScrollX\": \"100%\",\n";
				html += "       \"iDisplayLength\": 10,";
				html += "		\"sScrollInfinite\": true,\n";
				html += "		\"bScrollCollapse\": true,\n";
				html += "		\"sPaginationType\": \"full_numbers\",";
				html += "		\"aaSorting\": [[ 0, \"asc\" ]],\n";
				html += "		\"aoColumnDefs\": [ \n";
				html += "					{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n";
				html += "				],\n";
				html += "		\"bAutoWidth\": true,";
				html += "			\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>'\n";
				html += "       });\n";
				html += "    });\n";
				html += "</script>\n";
				
				html += "	   <div style=\"float:right\">\n";
				html += "	   <div id=\"container\" style=\"width:700px\">\n";
				
				html += "    <table class=\"displaytabletools\" id=\"tablaCambios\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
				
				html += htmlDatosCambiados; 
				
				html += "    </table><br/><br/></div></div>\n";				
				html += "  </fieldset>";
			}			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA);
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,  this.getClass().getSimpleName()+".java","getHTMLEdicionMultipleGuardarPermisos");
		}
		
		return html;
	}
	
	
	private String mensajeAulas(int cantAulas){
		String mensaje = "";
		if(cantAulas==0) mensaje = "Ningún aula";
		else if(cantAulas==1) mensaje = "1 aula";
		else mensaje = cantAulas +" aulas";
		return mensaje;
	}
	
}
