/* Reinicio de clave: confirma y abre la ventana con los datos del envio. */
function mensajeConfirmacionCambioClave(idPersona, email, mensaje) {
	var nombre = $(document.getElementById('AP_NOM_' + idPersona)).val();
	if (!confirm('Desea reiniciar la clave de ' + (nombre || 'la persona') + '?'))
		return;
	var formulario = document.getElementById('formDatosReinicio');
	formulario.idPersona.value = idPersona;
	formulario.email.value = email;
	formulario.MensajeReinicioClave.value = mensaje;
	$('#datosReinicioClave').modal('show');
}
