/*
 * Writes timestamped diagnostic lines to standard output. Each ImprimirReporte overload builds the
 * same line from Server.APLICACION, the current time as a java.sql.Timestamp and the message, and
 * prints it only while Server.DEBUG_SIAT is true. ImprimirSeguimiento ignores that flag and
 * instead skips a message equal to the last one stored in the page's session. Every method catches
 * and drops any exception, so a logging failure never reaches the caller.
 */
package comun;

import cliente.pagina.Pagina;

import comun.constantes.ATRIBUTOS_SESSION;

import java.sql.Timestamp;
import java.util.Date;

import server.Server;

public class ImprimirReportes 
{
	/**
	 * StringBuffer.append converts the object through String.valueOf, so a null message prints as
	 * null rather than failing.
	 */
	public static void ImprimirReporte(Object mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	
	/**
	 * Only getMessage() is printed, not the exception type or stack trace; an exception without a
	 * message shows null, and a null argument throws inside the try, so nothing is printed.
	 */
	public static void ImprimirReporte(Exception mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje.getMessage() )
						.toString());
			}
		}catch(Exception e){}
	}
	
	public static void ImprimirReporte(long mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	public static void ImprimirReporte(boolean mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	public static void ImprimirReporte(char mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	public static void ImprimirReporte(double mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION	)
						.append( " - :" 			).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	/**
	 * This overload labels the time with HORA where the others use an empty label, so its lines
	 * read slightly differently.
	 */
	public static void ImprimirReporte(float mensaje)
	{
		try{
			if (Server.DEBUG_SIAT) 
			{
				System.out.println( new StringBuffer()
						.append( "APP:" 		).append( Server.APLICACION						)
						.append( " - HORA:" 	).append( new Timestamp( ( new Date() ).getTime())	)
						.append( " - MJE:" 		).append( mensaje			)
						.toString());
			}
		}catch(Exception e){}
	}
	
	/**
	 * The message is printed and stored under PAGINA_INVOCADA_USR only when it differs from the
	 * value already kept there, so the calls A, A, B print A and B once each. A null mensaje with
	 * a stored value makes compareTo throw, and the catch hides it.
	 */
	public static void ImprimirSeguimiento(Pagina pagina, String mensaje){
		try{

			String personaLogueada 	= (String)pagina.getSession().getAttribute( ATRIBUTOS_SESSION.PERSONA_LOGUEADA );
			String paginaUsr 	= (String)pagina.getSession().getAttribute( ATRIBUTOS_SESSION.PAGINA_INVOCADA_USR );
			
			if((paginaUsr==null)||(paginaUsr.compareTo(mensaje)!=0)){
				System.out.println( new StringBuffer()
						.append( "-APP:" 	).append( Server.APLICACION )
						.append( " - " 		).append( pagina.getSession().getId() )
						.append( " - HORA: " ).append( new Timestamp( ( new Date() ).getTime()))
						.append( " - " 		).append( personaLogueada )
						.append( " - MSJ: " 	).append( mensaje )
						.toString());
				
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.PAGINA_INVOCADA_USR, mensaje );
			}

		}catch(Exception e){}
	}
}
