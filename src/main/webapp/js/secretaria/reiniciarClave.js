/* Reinicio de clave: confirma y abre la ventana con los datos del envio. */
function mensajeConfirmacionCambioClave(idPersona, email, mensaje) {
	var nombre = $(document.getElementById('AP_NOM_' + idPersona)).val();
	if (!confirm('Desea reiniciar la clave de ' + (nombre || 'la persona') + '?'))
		return;
	var formulario = document.getElementById('formDatosReinicio');
	formulario.idPersona.value = idPersona;
	formulario.email.value = email;
	formulario.MensajeReinicioClave.value = mensaje;
	/* desde una solicitud de clave: el servidor la da por resuelta con idSolicitudClaveActual */
	var solicitud = document.getElementById('idSolicitudClaveActual');
	if (solicitud && !formulario.idSolicitudClaveActual)
		$(formulario).append('<input type="hidden" name="idSolicitudClaveActual">');
	if (solicitud)
		formulario.idSolicitudClaveActual.value = solicitud.value;
	$('#datosReinicioClave').modal('show');
}
