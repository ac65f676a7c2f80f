package helpers.secretaria.aula;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;

public class HelperPlantillaPermiso extends Helper
{
	ControlPlantillaPermiso ctrlPlantillaPermiso = null;
	
	private String getOpcionesTodosCampus() throws Exception
	{
		String html = "";
		
		try
		{
			//obtener la organizacion del campus
	        Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", 
	                "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
	        
        html += "<option  title=\"" + campus.getNombre() + "\" value=\"" + campus.getId() + "\">" + campus.getNombre() + "</option>\n";
			
		}
		catch (Exception ex)
	    {
	      Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getOpcionesTodosCampus");
	    }
		
		return html;

	}
	
	public String getHTMLEdicionMultipleConfigurarPermisos() throws Exception
	{
	    String html="";

	    try
	    {
    		html += this.pasosEdicionMultiple(2);
    		
    		String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
    		
    		String conPlantOrigen = pagina.getParameter(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN);
    		String idPlantOrigen = pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN);
    		
    		// Plantillas, Aulas
    		String propagarCambios = pagina.getParameter(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN);
    		
			String path = pagina.getVistaContenido().getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.PASO + "=GuardarPermisos";
			
			html += "\t\t<div id=\"DatosGuardar\" >\n";				
			html += "\t   <form action=\"" 	+ path 		             + "\" id=\"seleccionPermisos\" name=\"seleccionPermisos\" method=\"post\" >";				
			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", tipoPlant);
			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", propagarCambios);
			
			if (propagarCambios.compareTo("Plantillas") == 0)
			{
				String[] idsPlantDestino = pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO);
				
				for (int i = 0; i < idsPlantDestino.length; i++)
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO, "", idsPlantDestino[i]);
				
			}
			else if (propagarCambios.compareTo("Aulas") == 0)
			{
				String[] idsAulasDestino = pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_AULAS);

				for (int i = 0; i < idsAulasDestino.length; i++)
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.IDS_AULAS, "", idsAulasDestino[i]);

			}
			
    		Long idPlantDatosOrigen = null;
    		if(conPlantOrigen != null)
    			idPlantDatosOrigen = new Long(idPlantOrigen);
			
			// ids de los tipos de recurso seleccionados por nivel
			String[] idsTipoRecAula = pagina.getParameterValues("checksAula");
			String[] idsTipoRecCom = pagina.getParameterValues("checksCom");
			String[] idsTipoRecGpo = pagina.getParameterValues("checksGpo");
			
			String htmlHerrams = "";
			String htmlHerramsCom = "";
			String htmlHerramsGrupo = "";
			
			for (int i = 0; idsTipoRecAula != null && i < idsTipoRecAula.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecAula[i]));
				
				String nombParam = "aula_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel(tipoPlant);
			    
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),tipoPlant);			
				
				htmlHerrams += this.configuracionPermisosRecurso(idPlantDatosOrigen, 
																	"checksAula",
						                                              nombParam, 
																	tipoPlant,
                                                                    tipoRec,
                                                                    usuarios,
                                                                    html_usuarios_aula[0],
                                                                    recursos);
				htmlHerrams += "<br/>";
            }
			
			for (int i = 0; idsTipoRecCom != null && i < idsTipoRecCom.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecCom[i]));
				
				String nombParam = "comision_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel("comision");
			    
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),"comision");			
				
				htmlHerramsCom += this.configuracionPermisosRecurso(idPlantDatosOrigen,
																		"checksCom",
																		nombParam, 
						                                                "comision",
                                                                        tipoRec,
                                                                        usuarios,
                                                                        html_usuarios_aula[0],
                                                                        recursos);
				htmlHerramsCom += "<br/>";
            }
			
			for (int i = 0; idsTipoRecGpo != null && i < idsTipoRecGpo.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecGpo[i]));
				
				String nombParam = "grupo_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel("grupo");
			    
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),"grupo");			
				
				htmlHerramsGrupo += this.configuracionPermisosRecurso(idPlantDatosOrigen,
																		"checksGpo",
																		nombParam, 
                                                                        "grupo",
                                                                        tipoRec,
                                                                        usuarios,
                                                                        html_usuarios_aula[0],
                                                                        recursos);
				htmlHerramsGrupo += "<br/>";
            }

			html += this.getHTMLEtiquetasCategoriasUsuarios();
						
			if (htmlHerrams.length() > 0)
			{
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				String tipoAula = tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant;  
				
				html += "  <legend> Herramientas de " + tipoAula + " </legend>";
				
				html += htmlHerrams;
				
				html += "  </fieldset>";
			}
			
			if (htmlHerramsCom.length() > 0)
			{
				html += "<br/>";
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				
				html += "  <legend> Herramientas de comisión </legend>";
				
				html += htmlHerramsCom;
				
				html += "  </fieldset>";
			}
			
			if (htmlHerramsGrupo.length() > 0)
			{
				html += "<br/>";
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				
				html += "  <legend> Herramientas de grupo </legend>";
				
				html += htmlHerramsGrupo;
				
				html += "  </fieldset>";
			}
			
			//boton guardar
			html += "<br/>" + 
					"<center><input type=\"button\" class=\"" + 
            		ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + 
            		 "\" value=\"Guardar\" onclick=\"guardarPlantillas()\" /></center>"; 	  	

			html += "\t\t</form>\n";
			html += "\t\t</div>\n";	
			
			return html;	
      	}
      	catch (Exception ex)
      	{
      		Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
      				"getHTMLEdicionMultipleConfigurarPermisos");
      	}
      	
      	return html;
	}
	
	private String configuracionPermisosRecurso(Long idPlantOrigen, 
			                                    String nombreOpciones, 
			                                    String nombParam, 
			                                    String nivel,
			                                    TipoRecurso tipoRec,
			                                    Vector usuarios,
			                                    String listaUsuarios,
			                                    Vector recursos) throws Exception
	{
		String html = "";
		try
	      	{
	    			html += TagsHTML.inputHidden(nombreOpciones, "", tipoRec.getId().toString());
	
	    			html += jQueryUIPluginsTablas. getHTMLScriptTabla( 
								"tablaAula" + nombParam, //id de la tabla
               		false,				//C - capacidad de seleccion
      					false,				//B - botones
      					false,				//D - capacidad de destacar
      					new String[0], 		//V - valores de dropdown
      					0,     				//TB - Tipo de boton: 0->CSV,XLS,PRINT - 1->SHOW_ALL - 2->Add
      					"",    				//URL - url a enviar
      					true,	 			//Si se setea true se inculye el jquery-ui.js 
      										//NO INCLUIR SI ES EL MISMO ARCHIVO DE OTRA PAGINA
					    	true,
					    	false,
		      				pagina.getPathRaiz(),//ruta al directorio public_html del servidor
					    	false,
					    	false,
					    	true,
					    	true,
					    	true,
					    	false,
					    	false,
		      				"",
		      				false,
		      				"",
		      				false,
		      				"");
		      	
				html += "<h2>" + tipoRec.getNombre() + "</h2>";				
			
				String html_filaTabla = "";
									
				for(int j = 0; j < recursos.size(); j++)
				{
					Recurso rec = (Recurso)recursos.elementAt(j);
					
					String nombrePermiso = "perm_" + nombParam + "_";
					
					html_filaTabla += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					
					
					html_filaTabla += "  <td><input type=\"checkbox\" name=\"recurso_" + nombParam + 
							"\" id=\"recurso_" + nombParam + 
							"\" value=\"" + rec.getId() + 
							"\" checked >" + 
						rec.getNombreMostrar() + "</td>\n";
					

					for (int k = 0; k < usuarios.size(); k++)
					{
						TipoUsuario usr = (TipoUsuario)usuarios.elementAt(k);
						
						if(ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, usr))
						{							
							html_filaTabla += " <td align=\"center\">" + 			                 		   
												this.generarHTMLSelectPermisos(nombrePermiso, j, k, usr.getId(), rec.getId(), idPlantOrigen, nivel) + 
											  "</td>";
						}
						else
						{
							html_filaTabla += " <td>&nbsp;</td>\n";	
						}						
					}//TIPO USUARIOS
										
					html_filaTabla += "</tr>";
		    	}//REC
				
				html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
		    	html += " <table class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" id=\"tablaAula" + nombParam + "\" width=\"100%\">\n";
		    	
		    	//titulos
		    	html += "    <thead><tr><th>Recursos</th>" + listaUsuarios + "</tr></thead>\n";
		    	
		    	
		    	html += "    <tbody>\n";
		            
		        html += html_filaTabla;
		        
		    html += "    </tbody>\n";
		    html += "    </table><br/><br/></div>\n";	
		      
      	}
      	catch (Exception ex)
      	{
      		Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
      				"configuracionPermisosRecurso");
      	}
	      	
		return html;
	}


	private String escaparLiteralFiltro(String valor)
	{
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private String generarHTMLSelectPermisos(String nombre, 
			                                 int rec, 
			                                 int usr, 
			                                 Long idTipoUsuario, 
			                                 Long idRecurso, 
			                                 Long idPlant,
			                                 String nivel) throws Exception
	{
		try
		{
			//obtener permisos
			Vector permisos = ctrlPlantillaPermiso.getPermisos();
			
			String html = new String();
			String htmlFinal = new String();
			
			// #opcionVacia
			html += "       <option value=\"0\" >Seleccionar</option>\n"; 
									
			ItemPlantillaPermiso permisoActual = null;
			boolean existePermiso = false;
			
			Vector permisoActualVector = new Vector();
			if(idPlant != null){
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.ItemPlantillaPermiso", 
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario +
						" && nivel==\"" + escaparLiteralFiltro(nivel) + "\" && plantillaPermiso.id==" + idPlant);
			}
			
			if (permisoActualVector != null && permisoActualVector.size() > 0){
				permisoActual = (ItemPlantillaPermiso)permisoActualVector.elementAt(0);
				existePermiso = true;
			}
			else
				existePermiso = false;

			//recorrer permisos
			if (permisos != null)
			{
			    for (int k = 0; k < permisos.size(); k++)
			    {
			       TipoPermiso permiso = (TipoPermiso)permisos.elementAt(k);
			       String descripcionPermiso = "";
			       
			       		 if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
			                 descripcionPermiso = "Administración";
			              if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0)
			            	  descripcionPermiso = "Visualización";
			              if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
			            	  descripcionPermiso = "No Disponible";
			       		  
			       		if(existePermiso){
			       			if(permisoActual.getTipoPermiso().getId().compareTo(permiso.getId()) == 0)
			       				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, true);
			       			else
			       				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, false);
			       		}
			       		else{
			       			html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, false);

			       		}
					}//PERMISOS
				}//IF PERMISOS IS NULL SE QUEDA SOLO CON Seleccionar
			
			htmlFinal += TagsHTML.inputSelect(nombre + idRecurso + "-" + idTipoUsuario, "", "", "", "", "", false, "", false, html);				
								
			return htmlFinal;
		}
		catch (Exception ex)
		{
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
				"generarHTMLSelectPermisos");	
		}
				
		return null;
	}
}
