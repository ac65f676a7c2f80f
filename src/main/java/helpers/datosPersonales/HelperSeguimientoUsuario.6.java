package helpers.datosPersonales;
import comun.constantes.ESTILOS_CSS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Persona;
import utils.Utils;

public class HelperSeguimientoUsuario extends Helper
{

		
	//Obtiene la cantidad de archivos que tiene la carpeta y los de los hijos creados por un usuario
	private int[] getCantidadArchivos(Carpeta carp,Long idAutor) throws Exception
	{
		int cantArchsMios=0;
		int cantArchsTotal=0;
			try 
			{						
						// Counts come from the size of each query result, so every Archivo row is
						// loaded only to be counted. The author filter is folded into the same
						// query text as the folder id.
						Vector archivosMiosDeCarpeta=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", "autor.id=="+idAutor+" && carpeta.id=="+carp.getId()); 			
						Vector archivosTotalesDeCarpeta=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", "carpeta.id=="+carp.getId()); 			
						
						cantArchsMios=archivosMiosDeCarpeta.size();
						cantArchsTotal=archivosTotalesDeCarpeta.size();
						
					    Vector carpetasHijas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "padre.id=="+carp.getId());
					    Iterator i=carpetasHijas.iterator();
					    while(i.hasNext())
					    {
					    

					    	Carpeta hijo=(Carpeta)i.next();
					    	// Recursion walks every descendant folder through padre.id. Nothing
					    	// here stops a cycle in padre links, which would recurse until the
					    	// stack overflows.
					    	int datosCarpHijo[]=getCantidadArchivos(hijo, idAutor); 
					    	
					    	// Index 0 holds the author's files and index 1 holds all files. Both
					    	// grow by the child's subtotal, so the root result covers the whole
					    	// subtree.
					    	cantArchsMios+=datosCarpHijo[0]; //si es hijo, cuento los archivos del hijo tanto míos como totales
					    	cantArchsTotal+=datosCarpHijo[1];
					    	 
					    	
					    }
			}						
						
					catch(Exception ee)
					{
						// If Utils.generarExcepcion returns instead of throwing, the partial
						// counts gathered so far are still returned below.
						Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadArchivos");
					}						
			// The result is always a two-element array: [files by idAutor, all files]. For
			// example, 2 own files among 5 at the root plus a child with 1 of 3 gives [3, 8].
			int datos[]=new int[2];
			datos[0]=cantArchsMios;
			datos[1]=cantArchsTotal;
			
			return datos;	
			
	}
	
	//Muestra los materiales que ha subido el docente del aula,por comisión, y en extras como soft. 
	private String getHTMLDatosDocente_Material(Vector comisiones,Persona persona,Long idAula) throws Exception
	{
			String html="";
			
		try {
				// The Aula is looked up through pagina.getIdAula(), not through the idAula
				// parameter.
				Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

				html+=" <li><h4><b>Materiales subidos</b></h4>\n";
				// The table id passed here must match the id attribute of the table below,
				// "DocenteMaterial".
				html+=getHTMLScriptTabla("DocenteMaterial", 0, false, new String[0]);	
				html +=
		          "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteMaterial\" width=\"100%\" >\n";
		          html +="  <thead>\n";
		          html +="   <tr>\n"; 
		          html +="    <th width=\"70%\"><div align=\"center\">Archivo</div></th>\n";
		          html +="    <th width=\"30%\"><div align=\"center\">Subidos por el usuario / Totales</div></th>\n";
		          html +="   </tr>\n"; 
		          html +="  </thead>\n";
		          html +="  <tbody>\n";
		          	          
		        // Each block adds a row only when its folder exists, so the table can end up with
		        // a header and no rows.
		        if(aula.getMaterial()!=null)
		          {
		        	  int[] datos=getCantidadArchivos(aula.getMaterial(), persona.getId());		        	
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
		        	  html +="    <td>Materiales del aula</td>\n";
		        	  html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
		        	  html +="  </tr>\n";		        	  
		          }
		        
		        if(aula.getSoftware()!=null)
		        {
		        	  int[] datos=getCantidadArchivos(aula.getSoftware(), persona.getId());
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			          html +="    <td>Software</td>\n";
			          html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			          html +="  </tr>\n";		        	              		        			        	 
		        }
		          	        	        	        	        
		          // Only commissions that have a materialAdicional folder get a row. Every row
		          // counts files authored by this persona against all files in that folder tree.
		          for(int j=0;j<comisiones.size();j++) 
		          {
		        	  Comision com=(Comision)comisiones.elementAt(j); 		          
		        	  if (com.getMaterialAdicional()!=null)
		        	  {
		        		  int[] datos=getCantidadArchivos(com.getMaterialAdicional(), persona.getId());
		        		  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			        	  // The commission name is concatenated into the HTML as it is, with no
			        	  // escaping.
			        	  html +="    <td>Comisión: "+com.getNombre()+"</td>\n";
			        	  html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			        	  html +="  </tr>\n";
		        	  }
		          }

		        if(persona.getCarpetaPersonal()!=null)
		        {
		        	
		        	  int[] datos=getCantidadArchivos(persona.getCarpetaPersonal(), persona.getId());	
		        	  
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			          html +="    <td>Mis Materiales</td>\n";
			          html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			          html +="  </tr>\n";
			        	        	
		        }
	          	        	            	
		    
		          html +="  </tbody>\n";
		          html +="   </table><br/>\n"; 
		          html +=" </li>";
		
		}
		catch(Exception ee)
		{
			// On failure, html keeps whatever was built so far and may be returned with the table
			// left unclosed.
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getHTMLDatosDocente_Material");
		}
			
		return html;		
	}
	
	//Obtiene la cantidad de comunicaciones que generó el usuario y el total.
		private int[] getCantidadComunicaciones(Comunicacion comunicacion,Long idAutor) throws Exception
		{
			int cantComunicMios=0;
			int cantComunicTotal=0;
				try 
				{						
							// Entries with tipoEvento==null are the plain messages. Events are
							// counted separately in getCantidadEventosProgs using
							// tipoEvento!=null, so the two counts do not overlap.
							Vector comunicacionesMias=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento==null && "+ "persona.id=="+idAutor+" && comunicacion.id=="+comunicacion.getId()); 			
							Vector comunicacionesTotales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento==null &&  comunicacion.id=="+comunicacion.getId()); 			
												
							cantComunicMios=comunicacionesMias.size();
							cantComunicTotal=comunicacionesTotales.size();							
				}						
							
						catch(Exception ee)
						{
							Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadComunicaciones");
						}						
				// Returns [texts by idAutor, all texts], and both stay 0 if the query failed.
				int datos[]=new int[2];
				datos[0]=cantComunicMios;
				datos[1]=cantComunicTotal;
				
				return datos;	
				
		}
		
			//Obtiene la cantidad de Eventos en la comunicación de un evento que generó el usuario y el total.
				private int[] getCantidadEventosProgs(Comunicacion comunicacion,Long idAutor) throws Exception
				{
					int cantComunicMios=0;
					int cantComunicTotal=0;
						try 
						{						
									// This uses the same pair of queries as
									// getCantidadComunicaciones, but keeps only the entries whose
									// tipoEvento is set.
									Vector comunicacionesMias=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && "+ "persona.id=="+idAutor+" && comunicacion.id=="+comunicacion.getId()); 			
									Vector comunicacionesTotales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && comunicacion.id=="+comunicacion.getId()); 
									
									cantComunicMios=comunicacionesMias.size();
									cantComunicTotal=comunicacionesTotales.size();
																	
						}						
									
								catch(Exception ee)
								{
									Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadEventosProgs");
								}				

					int datos[]=new int[2];
					datos[0]=cantComunicMios;
					datos[1]=cantComunicTotal;
					
					return datos;
				
				}
}
